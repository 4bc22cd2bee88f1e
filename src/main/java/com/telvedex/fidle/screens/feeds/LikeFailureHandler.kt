/*
 * Wraps a Fuel request failure callback as a function value that hands each error, with the stored
 * context, to showLikeFailure.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LikeFailureHandler(
    private val scope: CoroutineScope,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(error: FuelError) {
        // The work is launched on the IO dispatcher within the given scope.
        scope.launch(Dispatchers.IO) {
            LikeFailureLogger(error, context)()
        }
    }
}
