/*
 * Handles a tap on the follow button. It marks the request as pending and runs the optional
 * outside callback. With no token it opens the login dialog, and otherwise it sends the follow
 * call. In both cases it flips the local following flag.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.Following

class FollowClickAction(
    private val status: MutableState<Boolean>,
    private val followOnclick: (() -> Unit)?,
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: FollowViewModel,
    private val data: Following,
    private val isFollowing: MutableState<Boolean?>
): () -> Unit{
    override fun invoke() {
        // status stays false until FollowSuccessHandler sets it back to true, so a failed request
        // leaves it false.
        status.value = false
        if (followOnclick != null) {
            followOnclick.invoke()
        }
        // A null token, such as before the token flow has emitted, counts as logged out, the same
        // as an empty one.
        if (token.value.isNullOrEmpty()) {
            message.value = "follow user"
            showDialog.value = true
        } else {
            viewModel.follow(data.id)
                .addOnSuccessListener(FollowSuccessHandler(status))
                .addOnFailureListener(FollowFailureLogger)
        }
        // Flipped at once, whether or not a request was sent and without waiting for its result.
        // The value must already be non-null here.
        isFollowing.value = !isFollowing.value!!
    }
}
