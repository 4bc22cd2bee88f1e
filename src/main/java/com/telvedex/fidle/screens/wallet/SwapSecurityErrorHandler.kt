/*
 * Acts as the callback for a failed swap request. It logs the entered pay amount and the swap
 * direction, then hands the error to SwapSecurityFailure on a background coroutine so the response
 * body is read off the main thread.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SwapSecurityErrorHandler(
    private val scope: CoroutineScope,
    private val payState: MutableState<TextFieldValue>,
    private val revertState: MutableState<Boolean>,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(error: FuelError) {
        // The direction pair flips with revertState: true logs "FPWFIDLE" and false logs
        // "FIDLEFPW".
        Timber.d(" ${payState.value} ${if(revertState.value) "FPW" else "FIDLE"}${if(revertState.value) "FIDLE" else "FPW" }")
        // invoke returns at once, and SwapSecurityFailure switches back to the main thread itself
        // to show its toast.
        scope.launch(Dispatchers.IO) {
            SwapSecurityFailure(error, context).run()
        }
    }
}
