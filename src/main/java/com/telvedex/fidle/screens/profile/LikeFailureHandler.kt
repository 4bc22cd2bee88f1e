/*
 * Acts as a failure callback. Each FuelError goes to LikeFailureLog in a coroutine launched on
 * Dispatchers.IO within the given scope, so cancelling that scope drops pending reports.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LikeFailureHandler(
    private val scope: CoroutineScope,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(failure: FuelError) {
        scope.launch(Dispatchers.IO) {
            LikeFailureLog(failure, context).run()
        }
    }
}
