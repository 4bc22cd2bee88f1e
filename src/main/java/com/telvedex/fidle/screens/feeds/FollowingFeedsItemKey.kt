/*
 * Keys each lazy-list entry by its feed item's id, so ids must be unique.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

// Stable key for each feed entry in the lazy list.
object FollowingFeedsItemKey : (FeedItem) -> Any {
    override fun invoke(it: FeedItem): Any {
        return it.id
    }
}
