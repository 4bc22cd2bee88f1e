/*
 * Handles picking a like emoji: it records the emoji and checked state, sends the like through the
 * feeds view model when a token exists, then flips likeExpandState. A failed like is formatted on
 * the IO dispatcher and shown as a toast on the main thread.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class LikeAction(
    private val emoji: String,
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val emojiState: MutableState<String>,
    private val checkedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val likeExpandState: MutableState<Boolean>,
) :
    () -> Unit {
    override fun invoke() {
        // Both states are set before the token check, so they change even when showError runs.
        emojiState.value = emoji
        checkedState.value = true

        if (token.isNullOrEmpty()) showError("like post", true)
        else viewModel.likePost(feed.id, emojiState.value)
            .addOnSuccessListener(LikeSuccessListener)
            .addOnFailureListener { err ->
                scope.launch(Dispatchers.IO) {
                    val msg = try {
                        // Builds key: value lines from the error body, e.g. code 7 becomes "code:
                        // 7" plus a newline; any exception falls back to err.message.
                        err.response.data.decodeToString().toJson().entries.fold("") { acc, next ->
                            acc + "${next.key}: ${next.value}\n"
                        }
                    } catch (e: Exception) {
                        err.message
                    }
                    Timber.d("like failed $msg")
                    withContext(Dispatchers.Main) {
                        msg?.let {
                            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }
        // Flipped on every call, whether or not a request was sent.
        likeExpandState.value = !likeExpandState.value
    }

}
