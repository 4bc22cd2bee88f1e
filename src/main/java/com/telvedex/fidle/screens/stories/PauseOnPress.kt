/*
 * The press handler of a story page's tap detection: it waits for the press to end and clears the
 * shared pause flag on a real release (handlePress), so a story held by a long press runs on.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal fun PauseOnPress(onPause: MutableState<Boolean>): suspend PressGestureScope.(Offset) -> Unit =
    { offset -> handlePress(onPause, offset) }
