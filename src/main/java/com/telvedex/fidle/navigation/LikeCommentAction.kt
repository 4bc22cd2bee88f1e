/*
 * Likes a comment when a token is present. Without one, it instead sets the message and visibility
 * states so that the caller shows a dialog.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment

internal class LikeCommentAction(
    private val token: State<String>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val comment: Comment,
    private val lazyComments: LazyPagingItems<Comment>
) : () -> Unit {
    override fun invoke() {
        // An empty token sends no request. With a token, LikeRefreshListener reloads the comment
        // list on success, and a failure is only logged.
        if (token.value.isNullOrEmpty()) {
            message.value = "like post"
            showDialog.value = true
        } else {
            navViewModel
                .likeComment(comment.id)
                .addOnSuccessListener(LikeRefreshListener(lazyComments))
                .addOnFailureListener(LikeFailureListener)
        }
    }
}
