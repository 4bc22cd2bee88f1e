/*
 * Success handler for posting a comment: it shows a short toast, clears the composer text and
 * reloads the paged comment list so that the new comment can appear.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment

internal class PostCommentSuccess(
  private val context: Context,
  private val lazyComments: LazyPagingItems<Comment>,
  private val commentTextDelegate: MutableState<TextFieldValue>,
  private val replyingDelegate: MutableState<Comment>
) : (Comment) -> Unit {
  override fun invoke(responseString: Comment) {
      Toast.makeText(context, "Posted", Toast.LENGTH_SHORT)
          .show()
      writeCommentText(commentTextDelegate, TextFieldValue(""))
      // Writing a fresh Comment() resets the reply target that the next send reads.
      writeReplying(replyingDelegate, Comment())
      lazyComments.refresh()
  }
}
