/*
 * Each call builds a new MutableState holding false, as a () -> MutableState<Boolean> factory for
 * confirm-password visibility.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ConfirmPasswordVisibleInitializer : () -> MutableState<Boolean>
{
    override fun invoke() = mutableStateOf(false)
}
