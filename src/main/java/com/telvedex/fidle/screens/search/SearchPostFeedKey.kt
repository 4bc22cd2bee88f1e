/*
 * Key function for feed lists that uses each item's id as its key.
 */
package com.telvedex.fidle.screens.search

import com.telvedex.fidle.data.dataModels.FeedItem

internal object SearchPostFeedKey :
    (FeedItem) -> Any {

    override fun invoke(feed: FeedItem) = feed.id
}
