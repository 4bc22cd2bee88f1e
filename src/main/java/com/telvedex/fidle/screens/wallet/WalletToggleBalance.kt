/*
 * Function object that flips a shared Boolean state on each call, so true becomes false and false
 * becomes true.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

internal class WalletToggleBalance(private val balanceVisible: MutableState<Boolean>) : () -> Unit { override fun invoke() { balanceVisible.value = !balanceVisible.value } }
