/*
 * Composable that draws one reaction choice, taken from a list of strings, for a single feed item.
 * Tapping a row records the choice in emoji and checked. With no token it then calls showError;
 * with a token it sends the like through viewModel.likePost. If the like fails, the error is
 * turned into a toast message. Every tap ends by flipping likeExpand.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FeedItemContent(
    private val items: List<String>,
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val emoji: MutableState<String>,
    private val checked: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val likeExpand: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int
    ) {
        val itemPadding: Dp = 8.dp
        // The lazy list supplies index, and it must lie within items.
        val item = items[index]
        Text(text = item,
            modifier = Modifier
                .clickable {
                    // The choice goes into emoji first, so likePost below reads it back from
                    // emoji.value.
                    emoji.value = item
                    checked.value = true
                    if (token.isNullOrEmpty()) {
                        showError("like post", true)
                    } else {
                        viewModel.likePost(feed.id, emoji.value)
                            .addOnSuccessListener {
                                Timber.d("Liked")
                            }.addOnFailureListener {
                                // The error body is decoded and parsed on the IO dispatcher.
                                coroutineScope.launch(Dispatchers.IO) {
                                    // Build the message from the error body fields, falling back to the error message
                                    val message = try {
                                        val response = it.response.data.decodeToString()
                                        val map = response.toJson()
                                        var msg = ""
                                        // Each pair becomes "key: value" followed by a newline, in
                                        // the map's iteration order. For example, fields a=1 and
                                        // b=2 give "a: 1\nb: 2\n".
                                        for ((s, s2) in map) {
                                            msg += "$s: $s2\n"
                                        }
                                        msg
                                    } catch (e: Exception) {
                                        // If reading or parsing the body fails, the exception's
                                        // own message is used instead, and that message may be
                                        // null.
                                        it.message
                                    }
                                    Timber.d("like failed $message")
                                    // The toast is shown on the main dispatcher, and a null
                                    // message shows nothing.
                                    withContext(Dispatchers.Main) {
                                        if (message != null) {
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                                .show()
                                        }
                                    }
                                }
                            }
                    }
                    // This runs right after likePost is called, not inside its listeners, and it
                    // also runs on the no-token path.
                    likeExpand.value = !likeExpand.value

                }
                .padding(itemPadding)
        )

    }
}
