/*
 * Handles the follow tap on one feed item: a null or empty token goes to showError. Otherwise
 * navViewModel follows the item's author with the item's promotion flag and id, and the result is
 * only logged.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

class FollowingFeedsFollowClick(
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val navViewModel: NavViewModel,
    private val feed: FeedItem
): () -> Unit {
    override fun invoke() {
        if (token.isNullOrEmpty()) {
            showError("follow",true)
        } else {
            navViewModel.follow(feed.user.id, feed.isPromoted,feed.id)
                .addOnSuccessListener(FollowedSuccessListener)
                .addOnFailureListener(FollowFailureListener)
        }
    }
}
