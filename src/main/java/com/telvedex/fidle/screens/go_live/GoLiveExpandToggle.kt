/*
 * Action that inverts a boolean expand state, so successive calls alternate true and false.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.runtime.MutableState

class GoLiveExpandToggle(private val expandState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandState.value = expandState.value.not()
    }
}
