/*
 * Each call negates the caller-held confirm-password visibility flag, so true becomes false and
 * back again.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState

private class ConfirmPasswordVisibilityToggle (

    private val confirmPasswordVisibleDelegate: MutableState<Boolean>

    ) : Function0<Unit> {
    override fun invoke() {
        confirmPasswordVisibleDelegate.value = !confirmPasswordVisibleDelegate.value
    }
}
