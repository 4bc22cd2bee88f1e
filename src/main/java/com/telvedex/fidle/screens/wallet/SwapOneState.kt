/*
 * Each call returns a new, empty observable string state, so callers never share one instance.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SwapOneState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
