/*
 * Opens the feed author's profile by passing feed.user.id to toProfile, and does nothing when the
 * callback is null.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem

internal data class FollowerProfileClick(
    val toProfile: ((String) -> Unit)?,
    val feed: FeedItem,
): () -> Unit {
    override fun invoke() {
        toProfile?.invoke(feed.user.id)
    }
}
