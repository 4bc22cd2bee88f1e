/*
 * Binds a feed item to a profile click callback and passes the id of the item's user when invoked.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

internal class ProfileClickAction(
    private val onProfileClick: (String) -> Unit,
    private val feed: FeedItem
) : () -> Unit {
    override fun invoke() {
        onProfileClick(feed.user.id)
    }
}
