/*
 * Handles a successful password-change response in a fixed order: clears the progress flag, logs
 * the response text, shows a short "Success" toast, and calls onBack last.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import timber.log.Timber

class ResetPasswordSuccessHandler(
    private val progress: MutableState<Boolean>,
    private val context: Context,
    private val onBack: () -> Unit
) : (String) -> Unit{
    override fun invoke(response: String) {
        progress.value = false
        Timber.d("change password success $response")
        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show()
        onBack()
    }
}
