/*
 * Handles a one-tap like. With a non-empty token, it sets the reaction to ❤, marks the post
 * checked and sends the like through the view model, logging success or failure. Otherwise it only
 * fills the prompt message and opens the dialog.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.FeedItem

import timber.log.Timber

class LikeClick(
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: SearchViewModel,
    private val feed: FeedItem,
    private val emojiState: MutableState<String>,
    private val checkedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (token.value.isNullOrEmpty()) {
            message.value = "like post"
            showDialog.value = true
        } else {
            // Both states are set before the request, so the UI updates at once and the emoji sent
            // is always ❤.
            val previousEmoji = emojiState.value
            val previousChecked = checkedState.value
            emojiState.value = "❤"
            checkedState.value = true

            viewModel
                .likePost(feed.id, emojiState.value)
                .addOnSuccessListener {
                    Timber.d("Liked")
                }
                .addOnFailureListener { error ->
                    Timber.e(error.localizedMessage)
                    emojiState.value = previousEmoji
                    checkedState.value = previousChecked

                }
        }
    }
}
