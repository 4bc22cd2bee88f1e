/*
 * Click handler that flips the shared balance-visibility flag, so successive clicks alternate
 * between the shown and hidden states.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

internal class ToggleBalanceVisible(private val balanceVisible:MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        balanceVisible.value = !balanceVisible.value
    }
}
