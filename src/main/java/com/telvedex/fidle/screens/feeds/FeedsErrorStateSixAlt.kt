/*
 * Two-argument error callback that sets the message state, then the dialog flag, so passing false
 * hides the dialog but still overwrites the text.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal class FeedsErrorStateSixAlt(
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
