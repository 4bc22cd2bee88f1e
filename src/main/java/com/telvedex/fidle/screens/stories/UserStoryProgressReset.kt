/*
 * Resets progress to 0 only when the shown index is the last story, for example index 4 of 5.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState

suspend fun resetProgressIfLast(
    storySize: Int,
    showingIndex : MutableState<Int>,
    progress: MutableState<Float>
) {
    val idx = showingIndex.value
    if ( idx + 1 == storySize) {
        progress.value=0f
    }
}
