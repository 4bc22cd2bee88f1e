/*
 * Inverts the shared expand flag on each call; ExpandableImage reads this flag to choose its
 * height cap.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class ToggleExpand(
    private val expandImage: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandImage.value = !expandImage.value
    }
}
