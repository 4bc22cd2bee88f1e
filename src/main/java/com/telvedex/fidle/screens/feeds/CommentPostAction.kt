/*
 * Click handler for a post's comment button: without a token it reports an error, otherwise it
 * opens the comment view for the feed.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.utils.Transformer

internal class CommentPostAction(
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val feed: FeedItem,
    private val navViewModel: NavViewModel,
) : () -> Unit {
    override fun invoke() {
        if (token.isNullOrEmpty()) showError("comment on this post", true)
        else {
            // The comment count is stored before navigating.
            Transformer.put("CommentCount", feed.comments_count)
            navViewModel.showComment(feed.id)
        }
    }

}
