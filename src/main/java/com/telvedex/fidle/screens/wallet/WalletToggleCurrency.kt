package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

// Flips the stored state; the passed value is ignored
internal class WalletToggleCurrency(private val currencyExpanded: MutableState<Boolean>) : (Boolean) -> Unit { override fun invoke(expanded: Boolean) { currencyExpanded.value = !currencyExpanded.value } }
