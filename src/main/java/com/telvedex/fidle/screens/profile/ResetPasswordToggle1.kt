/*
 * Each call flips the shared Boolean state, so Compose readers of it recompose.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class ResetPasswordToggle1(
    private val passwordVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
