/*
 * Handles the outcome of a boost request by clearing the progress flag in both cases.
 */
package com.telvedex.fidle.screens.promoteScreen

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

class PromoteScaffoldBoostResult(
    private val onBack: () -> Unit,
    private val context: Context,
    private val progress: MutableState<Boolean>
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, error: String) {
        // On success it calls onBack. On failure it stays on the screen and shows the error text
        // in a long Toast.
        if (success) {
            progress.value = false
            onBack()
        } else {
            progress.value = false
            Toast.makeText(context, error, Toast.LENGTH_LONG).show()
        }
    }
}
