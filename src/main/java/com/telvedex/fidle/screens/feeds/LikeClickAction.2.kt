/*
 * Handles a like tap. Without a token it reports a "like post" error. Otherwise it marks the post
 * as liked in local state, asks the view model to like it, and attaches success and failure
 * listeners.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.FeedItem
import kotlinx.coroutines.CoroutineScope

internal class LikeClickAction(
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val emojiState: MutableState<String>,
    private val checkedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (token.isNullOrEmpty()) {
            showError("like post", true)
        } else {
            // Both states are set before the request, so the UI shows the like before the request
            // completes.
            emojiState.value = "\u2764"
            checkedState.value = true
            // The emoji is read back from state, so the value sent is the one just set.
            viewModel.likePost(feed.id, emojiState.value)
                .addOnSuccessListener(LikeSuccessHandler)
                .addOnFailureListener(LikeFailureHandler(scope, context))
        }
    }
}
