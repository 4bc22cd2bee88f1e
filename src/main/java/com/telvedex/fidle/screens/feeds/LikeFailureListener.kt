/*
 * Failure callback for the like request. It launches the failure logging on the IO dispatcher in
 * the given scope, so decoding the response body stays off the calling thread.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LikeFailureListener(
    private val scope: CoroutineScope,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(error: FuelError) {
        scope.launch(Dispatchers.IO) {
            LikeFailureLogger(error, context).invoke()
        }
    }
}
