/*
 * Text-field change callback that stores each new TextFieldValue, text and selection alike,
 * through writeCommentText.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class CommentTextChanged(
  private val commentTextDelegate: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
  override fun invoke(it: TextFieldValue) {
      writeCommentText(commentTextDelegate, it)
  }
}
