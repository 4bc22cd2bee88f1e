/*
 * Starts the auth log-out and attaches both listeners, so onLogOut runs whether it succeeds or
 * fails. On failure, the error is also reported as a toast in the given scope.
 */
package com.telvedex.fidle.screens.settings

import android.content.Context
import com.telvedex.fidle.utils.AuthManager
import kotlinx.coroutines.CoroutineScope

suspend fun logOutFromAuth(onLogOut: () -> Unit, scope: CoroutineScope, context: Context) {
    AuthManager.logOut()
        .addOnSuccessListener(SettingScreenSuccessListener(onLogOut))
        .addOnFailureListener(SettingScreenFailureListener(onLogOut, scope, context))
}
