/*
 * Callback that flips a shared Boolean visibility flag each time it is invoked.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.runtime.MutableState

class PasswordFieldToggle(private val show: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        show.value = !show.value
    }
}
