/*
 * Handles a tap on a post as a no-argument click handler. Signed-out users get an error routed to
 * authentication; otherwise an empty string is stored under comment_id in Transformer before
 * onShowSingleFeed opens the post by its id.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.Transformer

class FeedViewPostClick(
    private val token: String?,
    private val showError: (errorText: String, gotoAuth: Boolean) -> Unit,
    private val onShowSingleFeed: (feedId: String) -> Unit,
    private val feed: FeedItem,
): () -> Unit
{
    override fun invoke()
    {
        // post tapped
        if (token == null || token == "")
            showError("view this post", true)
        else {
            Transformer.put("comment_id", "")
            onShowSingleFeed(feed.id)
        }
    }

}
