/*
 * Sets the shared pause flag when a long press happens, and handlePress clears it on release.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import timber.log.Timber

fun onLongPressPause(
    onPause: MutableState<Boolean>,
    offset: Offset
) {
    onPause.value = true
    Timber.d("long clicked")
}
