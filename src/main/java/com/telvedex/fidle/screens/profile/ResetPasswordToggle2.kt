/*
 * Each call negates the held Boolean state, so composables reading it recompose.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class ResetPasswordToggle2(
    private val passwordVisible2: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        passwordVisible2.value = !passwordVisible2.value
    }
}
