/*
 * Handles the comment tap for one feed item: a null or empty token goes to showError, and any
 * other token opens the item's comments.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.utils.Transformer

class FollowingFeedsCommentClick(
    private val token: String?,
    private val showError: (String,Boolean) -> Unit,
    private val feed: FeedItem,
    private val navViewModel: NavViewModel
): () -> Unit {
    override fun invoke() {
        if (token.isNullOrEmpty()) {
            showError("comment on this post",true)
        }else{
            // The count is stored before showComment, so it is already in Transformer when
            // navigation starts.
            Transformer.put("CommentCount", feed.comments_count)
            navViewModel.showComment(feed.id)
        }
    }
}
