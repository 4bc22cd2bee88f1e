/*
 * When called with no arguments, it clears the stored "comment_id" through Transformer, then
 * passes the feed's id to the single-feed callback.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.Transformer

class ShowFeedAction(
    private val onShowSingleFeed: (String) -> Unit,
    private val feed: FeedItem,
) : Function0<Unit> {
    override fun invoke() {
        Transformer.put("comment_id", "")
        onShowSingleFeed.invoke(feed.id)
    }
}
