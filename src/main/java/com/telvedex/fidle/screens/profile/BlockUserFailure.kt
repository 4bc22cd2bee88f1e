/*
 * Handles a failed block request: it clears the busy flag immediately, then launches
 * LoginErrorLogger on the IO dispatcher to parse the error and toast it.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlockUserFailure(
    private val scope: CoroutineScope,
    private val processing: MutableState<Boolean>,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(fuelError: FuelError) {
        // Reset before launching, so the button leaves its spinner state without waiting for
        // logging.
        processing.value = false
        scope.launch(Dispatchers.IO) {
            LoginErrorLogger(
                fuelError = fuelError,
                context = context
            ).log()
        }
    }
}
