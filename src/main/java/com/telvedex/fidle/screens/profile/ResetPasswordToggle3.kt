/*
 * Invoking flips the wrapped Boolean state, and any composable reading it recomposes.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class ResetPasswordToggle3(
    private val passwordVisible3: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        passwordVisible3.value = !passwordVisible3.value
    }
}
