/*
 * Scrolls a Compose ScrollState by the current value of a float State, suspending until that
 * scroll has finished.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State

suspend fun scrollByOffset(
    scrollState: ScrollState,
    scrollOffset: State<Float>
) {
    scrollState.scrollBy(scrollOffset.value)
}
