/*
 * Click handler that writes its item string into the shared timeFrame state, so anything reading
 * that state sees the new selection.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.runtime.MutableState

internal class PostStatsTimeFrameClick(
    private val item: String,
    private val timeFrame: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        timeFrame.value = item
    }
}
