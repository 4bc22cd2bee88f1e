/*
 * Click handler that passes the captured feed item's id to videoOnClick whenever it is invoked.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

class VideoClick(private val videoOnClick: (String) -> Unit, private val feed: FeedItem) : () -> Unit {
    override fun invoke() {
        videoOnClick(feed.id)
    }
}
