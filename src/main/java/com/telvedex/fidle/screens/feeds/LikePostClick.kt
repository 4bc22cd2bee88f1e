/*
 * Click handler that likes a post with a heart emoji. It updates the UI at once, then reports only
 * failures to the user. A missing token triggers the login prompt instead. Emoji and checked state
 * change before the request, and a failure puts them back.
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

internal class LikePostClick(
    private val token: String?,
    private val showError: (toLogin: String, shouldShowError: Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val emojiState: MutableState<String>,
    private val checkedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (token.isNullOrEmpty())
            showError("like post", true)
        else {
            // The heart is stored in emojiState first, so the same value is read back and sent to
            // likePost.
            val previousEmoji = emojiState.value
            val previousChecked = checkedState.value
            emojiState.value = "\u2764"
            checkedState.value = true

            viewModel.likePost(feed.id, emojiState.value)
                .addOnSuccessListener { Timber.d("Liked") }
                .addOnFailureListener {

                    // Error decoding runs on the IO dispatcher, off the main thread.
                    scope.launch(Dispatchers.IO) {

                        // Builds the message from the error response's JSON fields, else falls back to the error message
                        val message = try {
                            var msg = ""
                            // Each top-level JSON field becomes one "key: value" line. For
                            // example, a body with fields code 400 and error "x" yields "code:
                            // 400\nerror: x\n". Any parsing exception falls back to the error's
                            // message, which may be null.
                            it.response.data.decodeToString().toJson().forEach { m ->
                                msg += "${m.key}: ${m.value}\n"
                            }
                            msg
                        } catch (e: Exception) {

                            it.message

                        }

                        Timber.d("like failed $message")

                        // Toast needs the main thread. A null message shows no toast.
                        withContext(Dispatchers.Main) {
                            emojiState.value = previousEmoji
                            checkedState.value = previousChecked
                            if (message != null) {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                    .show()

                            }
                        }


                    }


                }

        }
    }
}
