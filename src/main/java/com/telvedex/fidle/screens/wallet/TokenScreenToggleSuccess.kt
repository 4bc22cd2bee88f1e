/*
 * Each call flips the shared Boolean state: true becomes false and false becomes true.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

internal class TokenScreenToggleSuccess(private val success: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        success.value = !success.value

    }
}
