/*
 * Error callback that stores the message and then the dialog visibility flag in two Compose
 * states.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal class FeedsErrorState(
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) : (String, Boolean) -> Unit
{
    override fun invoke(error: String, visible: Boolean)
    {
        message.value = error
        showDialog.value = visible
    }
}
