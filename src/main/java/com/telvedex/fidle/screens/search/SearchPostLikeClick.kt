/*
 * Click handler for one reaction choice on a post. It stores the choice as the emoji and marks it
 * checked. It then either opens a dialog for a signed-out user or sends the like through the view
 * model, with logging callbacks.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.FeedItem

private class SearchPostLikeClick(
    private val text: String,
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: SearchViewModel,
    private val feed: FeedItem,
    private val emoji: MutableState<String>,
    private val checked: MutableState<Boolean>,
    private val likeExpand: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The choice is recorded locally even when the user is signed out and nothing is sent.
        emoji.value = text
        checked.value = true
        if (token.value.isNullOrEmpty()) {
            message.value = "like post"
            showDialog.value = true
        } else {
            viewModel.likePost(feed.id, emoji.value)
                .addOnSuccessListener(SearchPostLikedLog)
                .addOnFailureListener(SearchPostLikeFailedLog)
        }

        // Runs after either branch, so every click flips the expand state whether or not the like
        // was sent.
        likeExpand.value = !likeExpand.value
    }
}
