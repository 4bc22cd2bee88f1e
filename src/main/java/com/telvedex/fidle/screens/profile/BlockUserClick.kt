/*
 * Starts blocking a user when clicked. It marks the request as processing, asks the view model to
 * block the given id, and attaches BlockUserSuccess and BlockUserFailure as listeners. Both
 * listeners share the same processing flag, so it returns to false however the request ends. Only
 * success also hides the dialog and navigates back.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.screens.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope

class BlockUserClick(
    private val authViewModel: AuthViewModel,
    private val userId: String,
    private val processing: MutableState<Boolean>,
    private val onBackClick: () -> Unit,
    private val showBlockDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Set before the request, so BlockButtonLabel shows its spinner while waiting.
        processing.value = true
        authViewModel.blockUser(
            userId
        )
            .addOnSuccessListener(
                BlockUserSuccess(
                    onBackClick = onBackClick,
                    processing = processing,
                    showBlockDialog = showBlockDialog
                )
            ).addOnFailureListener(
                BlockUserFailure(
                    scope = scope,
                    processing = processing,
                    context = context
                )
            )
    }
}
