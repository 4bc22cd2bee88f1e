/*
 * Every invocation returns a newly made Boolean state starting at false.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ResetPasswordVisible2Default : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
