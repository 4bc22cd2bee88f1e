/*
 * Factory whose invoke returns a new MutableState holding an empty string on every call.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DescriptionStateFactory : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
