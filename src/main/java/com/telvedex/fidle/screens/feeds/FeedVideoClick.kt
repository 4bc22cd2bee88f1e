/*
 * Passes the feed's id to videoOnClick when invoked, serving as a no-argument click handler.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

class FeedVideoClick(
    private val videoOnClick: (videoUrl: String) -> Unit,
    private val feed: FeedItem,
): () -> Unit
{
    override fun invoke()
    {
        videoOnClick(feed.id)
    }

}
