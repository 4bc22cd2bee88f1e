/*
 * Turns following a feed item's author into a no-argument callback; success does nothing and
 * failures are only logged.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

import timber.log.Timber

class FollowAction(private val navViewModel: NavViewModel, private val feed: FeedItem): () -> Unit {
    override fun invoke() {
        // Argument order is author id, promotion flag, then feed item id.
        navViewModel.follow(
            feed.user.id, feed.isPromoted, feed.id
        ).addOnSuccessListener {
        }.addOnFailureListener {
            Timber.e(it.localizedMessage)
        }

    }
}
