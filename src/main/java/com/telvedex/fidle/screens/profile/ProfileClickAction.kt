/*
 * Passes the post author's user id to the profile callback, and does nothing when no callback is
 * given.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem

internal class ProfileClickAction(private val profileOnclick: ((String) -> Unit)?, private val feed: FeedItem) :
    () -> Unit {
    override fun invoke() {
        profileOnclick?.invoke(feed.user.id)
    }
}
