/*
 * Comment callback for one feed item. With a null or empty token it only calls showError.
 * Otherwise it stores the item's comment count in Transformer and then asks navViewModel to show
 * that item's comments.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.utils.Transformer

class CommentAction(
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val feed: FeedItem,
    private val navViewModel: NavViewModel
) : () -> Unit {
    override fun invoke() {
        if (token.isNullOrEmpty()) {
            showError("comment on this post", true)
        } else{
            // The count is stored under "CommentCount" before showComment is called.
            Transformer.put("CommentCount", feed.comments_count)
            navViewModel.showComment(feed.id)
        }
    }
}
