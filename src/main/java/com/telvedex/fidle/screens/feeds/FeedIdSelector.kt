/*
 * Function object that returns a feed item's id, ignoring all other fields.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

object FeedIdSelector : (FeedItem) -> Any?{
    override fun invoke(feed: FeedItem): Any? {
        return feed.id
    }
}
