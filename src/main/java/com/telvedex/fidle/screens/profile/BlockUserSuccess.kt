/*
 * Handles a successful block request: ignores the returned user, clears the busy flag, hides the
 * dialog, then navigates back.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.User

class BlockUserSuccess(
    private val onBackClick: () -> Unit,
    private val processing: MutableState<Boolean>,
    private val showBlockDialog: MutableState<Boolean>
) : (User) -> Unit {
    override fun invoke(user: User) {
        processing.value = false
        showBlockDialog.value = false
        // Runs last, so both flags are already reset when the screen is left.
        onBackClick()
    }
}
