/*
 * Each call builds a new MutableState holding false, as a () -> MutableState<Boolean> factory for
 * password visibility.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordVisibleInitializer : () -> MutableState<Boolean>
{
    override fun invoke() = mutableStateOf(false)
}
