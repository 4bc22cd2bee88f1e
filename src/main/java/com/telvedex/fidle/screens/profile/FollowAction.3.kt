/*
 * Follows a feed's author through NavViewModel, passing the feed's promoted flag and id, and
 * attaches the shared logging listeners for success and failure.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

class FollowAction(
    private val navViewModel: NavViewModel,
    private val feed: FeedItem
) : Function0<Unit> {

    override fun invoke() {
        navViewModel.follow(feed.user.id, feed.isPromoted, feed.id)
            .addOnSuccessListener(FollowSuccessHandler)
            .addOnFailureListener(FollowFailureHandler)
    }
}
