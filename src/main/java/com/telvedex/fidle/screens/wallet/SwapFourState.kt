/*
 * Every invocation creates its own empty observable text state, so values never leak between
 * holders.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SwapFourState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
