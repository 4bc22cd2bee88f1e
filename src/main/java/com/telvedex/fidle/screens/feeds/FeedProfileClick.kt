/*
 * Passes feed.user.id to onProfileClick when invoked, serving as a no-argument click handler.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

class FeedProfileClick(
    private val onProfileClick: (userId: String) -> Unit,
    private val feed: FeedItem,
): () -> Unit
{
    override fun invoke()
    {
        onProfileClick(feed.user.id)
    }
}
