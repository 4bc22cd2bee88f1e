/*
 * Click handler that passes the feed item's id to the video callback.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

internal class VideoClick(
    private val videoOnClick: (String) -> Unit,
    private val feed: FeedItem,
) : () -> Unit {
    override fun invoke() {
        videoOnClick(feed.id)
    }
}
