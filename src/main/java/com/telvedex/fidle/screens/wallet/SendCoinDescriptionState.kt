/*
 * Each invoke returns a new MutableState holding an empty string, so every caller gets its own
 * independent holder.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import kotlin.jvm.internal.Lambda

internal object SendCoinDescriptionState : Lambda<MutableState<String>>(0), Function0<MutableState<String>> {
	override fun invoke(): MutableState<String> {
		return mutableStateOf("")
	}
}
