/*
 * Serves as a one-argument text callback that stores each new TextFieldValue, with its text and
 * selection, in the shared post text state.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class PostTextUpdater(private val postText: MutableState<TextFieldValue>) :
    Lambda<Unit>(1),
    Function1<TextFieldValue, Unit> {

    override fun invoke(nextText: TextFieldValue) {
        postText.value = nextText
    }
}
