/*
 * Failure callback that ends the in-progress state at once and moves message parsing off the
 * calling thread.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import androidx.compose.runtime.MutableState
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** On failure: clears [processingState] and parses the error body asynchronously for UI feedback. */
internal class RegistrationFailureHandler(
    private val scope: CoroutineScope,
    private val processingState: MutableState<Boolean>,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(fuelError: FuelError) {
        // Cleared synchronously, before the launch, so the UI leaves its processing state before
        // any parsing begins.
        processingState.value = false
        // The launched job belongs to scope, so cancelling scope before it finishes drops the
        // error feedback.
        scope.launch(Dispatchers.IO) {
            reportRegistrationFailure(fuelError = fuelError, context = context)
        }
    }
}
