/*
 * Comment-button handler that checks sign-in first. With a null or empty token it sets the dialog
 * message and raises showDialog instead of acting. Otherwise it calls navViewModel.showComment
 * with the feed item's id.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

internal class CommentButtonClick(
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val feed: FeedItem
) : Function0<Unit> {
    override fun invoke() {
        if (token.value.isNullOrEmpty()) {
            // Only the action name is stored here; the caller owns both states and decides how the
            // dialog shows them.
            message.value = "comment on this post"
            showDialog.value = true
        } else navViewModel.showComment(feed.id)
    }
}
