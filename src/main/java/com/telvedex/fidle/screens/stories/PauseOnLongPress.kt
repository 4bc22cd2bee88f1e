/*
 * The long-press handler of a story page's tap detection: a long press sets the shared pause flag
 * (onLongPressPause); the press handler clears it again on release.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal fun PauseOnLongPress(onPause: MutableState<Boolean>): (Offset) -> Unit =
    { offset -> onLongPressPause(onPause, offset) }
