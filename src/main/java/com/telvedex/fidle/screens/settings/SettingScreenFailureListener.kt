/*
 * Handles a failed log-out by still running onLogOut, so the user is signed out locally either
 * way. It then reports the FuelError in the given scope on the IO dispatcher, off the calling
 * thread.
 */
package com.telvedex.fidle.screens.settings

import android.content.Context
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingScreenFailureListener(
    private val onLogOut : () -> Unit,
    private val scope: CoroutineScope,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(p1: FuelError) {
        // Runs before the report is launched, so sign-out never waits on error handling.
        onLogOut()
        scope.launch(Dispatchers.IO) {
            reportLogOutFailure(p1, context)
        }
    }
}
