/*
 * Click handler that copies the clipboard's current text into the address text field state.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue

internal class PasteAddressAction(
    private val localClipboardManager: ClipboardManager,
    private val fidleAddress: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        val text =  localClipboardManager.getText()
        // getText returns null when the clipboard holds no text, and then the field keeps its old
        // value.
        if (text != null) {
            // Only the plain string is kept, and the new TextFieldValue's default selection puts
            // the cursor at position 0.
            fidleAddress.value = TextFieldValue(text = text.text)
    } }
}
