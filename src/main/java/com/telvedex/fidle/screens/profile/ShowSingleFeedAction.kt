/*
 * Builds a click action that stores an empty comment_id in Transformer, then opens the feed by id.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.Transformer

fun ShowSingleFeedAction(
    onShowSingleFeed: (post_id: String) -> Unit,
    feed: FeedItem
) = {
    Transformer.put("comment_id", "")
    onShowSingleFeed(feed.id)
}
