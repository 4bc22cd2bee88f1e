/*
 * Likes a post with a fixed heart reaction as a no-argument click handler. Without a token it
 * calls showError with routing to authentication. Otherwise it sets emojiState and checkedState at
 * once, then calls likePost, which only logs on success. Failures are formatted on an IO thread
 * and shown as a toast on the main thread.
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

class FeedLikeClick(
    private val token: String?,
    private val showError: (errorText: String, gotoAuth: Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val emojiState: MutableState<String>,
    private val checkedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
): () -> Unit
{
    override fun invoke()
    {
        if (token == null || token == "")
            showError("like post", true)
        else {
            // Both states change before the request is sent, so the UI shows the like immediately.
            emojiState.value = "❤"
            checkedState.value = true
            viewModel.likePost(postId = feed.id, reaction = emojiState.value!!)
                .addOnSuccessListener {
                    Timber.d("Liked")
                }
                .addOnFailureListener { error ->
                    this.scope.launch(Dispatchers.IO) {
                        // Each JSON entry of the error body becomes a "key: value" line; if
                        // decoding or parsing throws, the error's own message is used instead.
                        val errorMessage = try {
                            error.response.data.decodeToString()
                                .toJson().entries.joinToString("") { "${it.key}: ${it.value}\n" }
                        } catch (e: Exception) {
                            error.message
                        }

                        Timber.d("like failed $errorMessage")
                        withContext(Dispatchers.Main) {
                            errorMessage?.let {
                                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                }
        }
    }

}
