/*
 * Calling this yields a fresh Boolean state initialised to false each time.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ResetPasswordVisible3Default : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
