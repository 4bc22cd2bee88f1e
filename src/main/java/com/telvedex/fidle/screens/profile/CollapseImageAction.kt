/*
 * When invoked, collapses an expanded image by setting the shared expandImage state to false.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class CollapseImageAction(
    private val expandImage: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        expandImage.value = false
    }
}
