/*
 * Follow-button handler that checks sign-in first. With a null or empty token it sets the message
 * to "follow" and shows the dialog. Otherwise it calls navViewModel.follow with the post author's
 * id, the promotion flag and the feed id.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

internal class FollowButtonClick(
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val feed: FeedItem
) : Function0<Unit> {
    override fun invoke() {
        if (token.value.isNullOrEmpty()) {
            message.value = "follow"
            showDialog.value = true
        } else navViewModel.follow(feed.user.id, feed.isPromoted, feed.id).addOnSuccessListener(
            FollowSuccessListener
        ).addOnFailureListener(FollowFailureListener)
    }
}
