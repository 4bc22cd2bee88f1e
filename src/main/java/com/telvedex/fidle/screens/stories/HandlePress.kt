/*
 * Suspends until the press ends and clears the pause flag only on a real release; a cancelled
 * gesture leaves it set.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import timber.log.Timber

suspend fun PressGestureScope.handlePress(
    onPause: MutableState<Boolean>,
    offset: Offset
) {
    if (tryAwaitRelease()) {
        onPause.value = false
        Timber.d("long clicked release")
    }
}
