/*
 * The two outcomes of the Reset screen's password change: success goes to
 * ResetPasswordSuccessHandler (progress off, "Success" toast, then back) and failure to
 * ResetPasswordFailureHandler (progress off, the error body shown as a toast).
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope

internal fun changedPassword(
    progress: MutableState<Boolean>,
    context: Context,
    onBack: () -> Unit,
    response: String
) {
    ResetPasswordSuccessHandler(progress, context, onBack).invoke(response)
}

internal fun failedToLogin(
    progress: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    error: FuelError
) {
    ResetPasswordFailureHandler(progress, scope, context).invoke(error)
}
