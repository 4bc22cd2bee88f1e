/*
 * Sets the expandImage flag to true; this action only opens and never collapses.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class ExpandImageAction(private val expandImage: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        expandImage.value = true
    }
}
