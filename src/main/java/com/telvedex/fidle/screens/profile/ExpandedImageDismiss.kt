/*
 * A callback that closes the expanded image by setting its shared boolean state to false.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class ExpandedImageDismiss(private val expandImage: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        expandImage.value = false
    }
}
