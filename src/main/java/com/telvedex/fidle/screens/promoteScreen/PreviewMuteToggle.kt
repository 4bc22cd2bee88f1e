/*
 * Each invocation of this callback flips the shared boolean state it wraps, so two calls restore
 * the original value.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.runtime.MutableState

private class PreviewMuteToggle(private val muted: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { muted.value = !muted.value }
}
