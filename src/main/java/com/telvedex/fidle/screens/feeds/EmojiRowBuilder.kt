/*
 * Fills a lazy row with clickable reaction emojis and sends the picked one as a like for the feed
 * item. A click stores the emoji and sets checked. It then either reports a missing token through
 * showError or calls viewModel.likePost. If the like fails, the error body is turned into text off
 * the main thread and shown as a toast. Every click ends by flipping likeExpand.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EmojiRowBuilder(
    private val emoji: MutableState<String>,
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val checked: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val likeExpand: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyRow: LazyListScope) {
        val emojis = listOf("\uD83E\uDD23", "\uD83D\uDC4F", "\uD83D\uDE01", "\u2764")
        // Offer only the reactions other than the one currently selected
        val filteredEmojis = emojis.filter { it != readEmoji(this@EmojiRowBuilder.emoji) }

        LazyRow.items(filteredEmojis) { emoji ->
            Text(
                text = emoji,
                modifier = Modifier
                    .clickable {
                        // Stored first because likePost below reads the emoji back from this state
                        // rather than taking the lambda's value directly.
                        writeEmoji(this@EmojiRowBuilder.emoji, emoji)
                        writeChecked(checked, true)
                        // A null or empty token skips the request, but the emoji and checked
                        // writes above have already taken effect.
                        if (token == null || token.isEmpty()) {
                            showError("like post", true)
                        } else {
                            viewModel.likePost(feed.id, readEmoji(this@EmojiRowBuilder.emoji))
                                .addOnSuccessListener { Timber.d("Liked") }
                                .addOnFailureListener { error ->
                                    scope.launch(Dispatchers.IO) {
                                        // If the body cannot be turned into a JSON object, the
                                        // exception's message is used instead, and that message
                                        // may be null.
                                        val errorMessage = try {
                                            val jsonObject = (
                                                error.response.data.decodeToString()
                                            ).toJson()
                                            var information = ""
                                            // Each entry becomes one "key: value" line, so a body
                                            // of {"detail":"bad"} yields "detail: bad\n".
                                            for ((key, value) in jsonObject) {
                                                information += "$key: $value\n"
                                            }
                                            information
                                        } catch (e: Exception) {
                                            error.message
                                        }
                                        Timber.d("like failed $errorMessage")
                                        // Toasts must be shown on the main thread, so the code
                                        // switches back from IO here.
                                        withContext(Dispatchers.Main) {
                                            // A null message shows no toast; the failure has still
                                            // been logged above.
                                            if (errorMessage != null) {
                                                Toast.makeText(
                                                    context,
                                                    errorMessage,
                                                    Toast.LENGTH_SHORT,
                                                ).show()
                                            }
                                        }
                                    }
                                }
                        }
                        // Runs as soon as the request is started, not when it finishes, and also
                        // after a missing-token error, so likeExpand flips on every click whatever
                        // the outcome.
                        writeLikeExpand(likeExpand, !readLikeExpand(likeExpand))
                    }
                    .padding(8.dp)
            )
        }
    }
}
