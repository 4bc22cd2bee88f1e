/*
 * Click handler that passes the post author's user id, not the post id, to the profile callback.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

internal class ProfileClick(
    private val onProfileClick: (String) -> Unit,
    private val feed: FeedItem,
) : () -> Unit {
    override fun invoke() {
        onProfileClick(feed.user.id)
    }
}
