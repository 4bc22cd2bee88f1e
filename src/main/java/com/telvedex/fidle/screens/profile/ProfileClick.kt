/*
 * Passes the feed author's user id to an optional profile callback. A null callback makes this a
 * no-op.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem

class ProfileClick(
    private val profileOnclick: ((String) -> Unit)?,
    private val feed: FeedItem
) : () -> Unit {
    override fun invoke() {
        profileOnclick?.invoke(feed.user.id)
    }
}
