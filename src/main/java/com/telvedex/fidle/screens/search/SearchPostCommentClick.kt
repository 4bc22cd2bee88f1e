/*
 * Click handler for a post's comment action: signed-out users get a dialog, and signed-in users
 * are sent to the post's comments.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.utils.Transformer

class SearchPostCommentClick(
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val feed: FeedItem,
    private val navViewModel: NavViewModel,
) : () -> Unit {

    override fun invoke() {
        // A null or empty token counts as signed out, and the message names the blocked action for
        // the dialog.
        if (token.value.isNullOrEmpty()) {
            message.value = "comment on this post"
            showDialog.value = true
        } else {
            // The post's comment count is stored under CommentCount before the navigation view
            // model is asked to show comments for the post id.
            Transformer.put("CommentCount", feed.comments_count)
            navViewModel.showComment(feed.id)
        }
    }
}
