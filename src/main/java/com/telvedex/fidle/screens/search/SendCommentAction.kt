/*
 * Send-button action that posts the current composer text, along with the id of the comment being
 * replied to. It routes the outcome to PostCommentSuccess or PostCommentFailure, and those
 * listeners get the same holders, list and scope this action was built with. That way a success
 * clears exactly the composer and reply state that were read for the send.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.navigation.NavViewModel
import kotlinx.coroutines.CoroutineScope

private class SendCommentAction(
  private val navViewModel: NavViewModel,
  private val commentTextDelegate: MutableState<TextFieldValue>,
  private val replyingDelegate: MutableState<Comment>,
  private val context: Context,
  private val lazyComments: LazyPagingItems<Comment>,
  private val scope: CoroutineScope
) : () -> Unit {
  override fun invoke() {
      navViewModel
            .sendComment(
                readCommentText(commentTextDelegate).text,
                readReplying(replyingDelegate).id.ifEmpty { "" })
            .addOnSuccessListener(
                PostCommentSuccess(
                    context, lazyComments, commentTextDelegate, replyingDelegate))
            .addOnFailureListener(PostCommentFailure(context, scope)) }
}
