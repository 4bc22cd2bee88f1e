/*
 * Each call negates the caller's password-visibility flag, so two calls restore it.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState

private class PasswordVisibilityToggle (

    private val passwordVisibleDelegate: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {
        passwordVisibleDelegate.value = !passwordVisibleDelegate.value
    }
}
