/*
 * Returns a callback that flips the likeExpand flag each time it runs.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

fun ToggleLikeExpand(likeExpand: MutableState<Boolean>) =
    { likeExpand.value = !likeExpand.value }
