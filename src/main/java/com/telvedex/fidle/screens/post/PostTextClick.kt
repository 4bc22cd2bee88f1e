/*
 * The click handlers of the text cells (TextItem30, TextItem35, TextItem40): a click makes the
 * cell's text the post text.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState

internal class PostTextClick6(
    private val text: String,
    private val postTextDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        postTextDelegate.value = text
    }
}

internal class PostTextClick7(
    private val text: String,
    private val postTextDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        postTextDelegate.value = text
    }
}

internal class PostTextClick8(
    private val text: String,
    private val postTextDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        postTextDelegate.value = text
    }
}
