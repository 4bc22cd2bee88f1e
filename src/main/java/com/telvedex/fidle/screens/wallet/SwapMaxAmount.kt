/*
 * Sets the pay text to a share of a main balance, using the FIDLE balance when revert is true and
 * the FPW balance otherwise.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.telvedex.fidle.data.dataModels.WalletBalance

// Fills the pay field with the given percentage of the balance being swapped from.
private class SwapMaxAmount(
    private val walletBalance: WalletBalance,
    private val amount: Int,
    private val revert: MutableState<Boolean>,
    private val pay: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        pay.value = TextFieldValue(
            (if (revert.value) {
                // Example: a balance of 200 with amount 25 gives 200 * 25 / 100 = 50, while a zero
                // or negative balance gives 0.0.
                if (walletBalance.balances.main.FIDLE > 0) walletBalance.balances.main.FIDLE * amount / 100
                else 0.0
            } else {
                if (walletBalance.balances.main.FPW > 0) walletBalance.balances.main.FPW * amount / 100
                else 0.0
            }).toString()
        )
    }
}
