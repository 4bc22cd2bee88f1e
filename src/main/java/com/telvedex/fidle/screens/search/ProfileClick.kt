/*
 * Click handler that passes the post author's user id, not the post id, to the profile callback.
 */
package com.telvedex.fidle.screens.search

import com.telvedex.fidle.data.dataModels.FeedItem

class ProfileClick(
    private val profileOnClick: (String) -> Unit,
    private val feed: FeedItem
) : () -> Unit {
    override fun invoke() {
        profileOnClick(feed.user.id)
    }
}
