/*
 * Follow button handler: with no token it calls showError, otherwise it asks the navigation view
 * model to follow the post's author and attaches logging listeners.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

internal class FollowAction(
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val navViewModel: NavViewModel,
    private val feed: FeedItem,
) :
    () -> Unit {
    override fun invoke() {
        // Null and empty tokens are treated alike.
        if (token.isNullOrEmpty()) showError("follow", true)
        else navViewModel.follow(feed.user.id, feed.isPromoted, feed.id)
            .addOnSuccessListener(FollowSuccessListener)
            .addOnFailureListener(FollowFailureListener)
    }

}
