/*
 * Builds the callback that runs once a swap succeeds: it raises the success flag, shows a short
 * toast, starts a balance refresh on the given scope and closes the swap dialog.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.SwapResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun onSwap(
    context: Context,
    scope: CoroutineScope,
    walletViewModel: WalletViewModel,
    showDialogState: MutableState<Boolean>,
    successState: MutableState<Boolean>,
): (SwapResponse) -> Unit {
    return {
        successState.value = true
        Toast.makeText(context, "Swap Successful!", Toast.LENGTH_SHORT).show()
        // Refresh the balance after a completed swap
        scope.launch(Dispatchers.IO) {
            walletViewModel.getWalletBalance()
        }
        // launch returns immediately, so the dialog closes right after the toast, without waiting
        // for the balance refresh to finish.
        showDialogState.value = false
    }
}
