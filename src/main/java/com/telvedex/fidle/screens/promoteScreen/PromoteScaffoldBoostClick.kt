/*
 * Handles a click on the boost button by asking BoostPostViewModel to boost postId. The outcome
 * goes to a PromoteScaffoldBoostResult that shares this handler's progress, onBack and context.
 */
package com.telvedex.fidle.screens.promoteScreen

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PromoteScaffoldBoostClick(
    private val boostPostViewModel: BoostPostViewModel,
    private val postId: String,
    private val buttonEnabled: State<Boolean>,
    private val progress: MutableState<Boolean>,
    private val onBack: () -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Only setting the progress flag depends on buttonEnabled; boostPost is called either way.
        if (buttonEnabled.value) {
            progress.value = true
        }
        boostPostViewModel.boostPost(postId, PromoteScaffoldBoostResult(
            onBack, context, progress
        ))
    }
}
