/*
 * Composable icon that mirrors a shared Boolean flag, so its picture changes whenever that flag is
 * changed.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class PasswordFieldIcon(private val show: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = if (show.value)
                Icons.Filled.Visibility
            else
                Icons.Filled.VisibilityOff,
            contentDescription = null
        )
    }
}
