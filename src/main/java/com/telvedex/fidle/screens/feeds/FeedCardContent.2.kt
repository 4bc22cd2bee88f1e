/*
 * Renders a card holding a row of tappable reaction strings for one feed item and sends the chosen
 * reaction to the server. The class captures shared Compose state, a view model and a coroutine
 * scope when it is built, and invoke must run inside composition. A tap writes emojiState first
 * and then calls likePost. On success it sets checkedState; on failure it formats the error body
 * on an IO thread and shows it as a toast on the main thread. Without a token, the tap goes to
 * showError instead.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FeedCardContent(
    private val emojiState: MutableState<String>,
    private val token: String?,
    private val showError: (errorText: String, gotoAuth: Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val checkedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val likeExpandState: MutableState<Boolean>,
)
{
    @Composable
    operator fun invoke()
    {
        Card(
            modifier = Modifier.padding(10.dp),
            shape = RoundedCornerShape(20),
            backgroundColor = Color.White,
        ) {
            // emoji choices other than the current reaction
            LazyRow()
            {
                // The current reaction is filtered out, so with no reaction all four strings show,
                // and after a pick three remain.
                val list = listOf("\uD83E\uDD23", "\uD83D\uDC4F", "\uD83D\uDE01", "\u2764")
                    .filter { it != emojiState.value }
                items(list) { item ->
                    val index = list.indexOf(item)
                    val modifier = if (index == list.size - 1) Modifier.padding(end = 6.dp) else Modifier
                    // The font is 20sp while emojiState is empty and 16sp once a reaction is set.
                    Text(
                        text = if (index == 0) {
                            item?.plus("  ")
                        } else item.toString(),
                        fontSize = if (emojiState.value.isEmpty()) 20.sp else 16.sp,
                        modifier = Modifier
                            .clickable {
                                // A null or empty token counts as signed out, and true is passed
                                // for gotoAuth so showError can route to authentication.
                                if (token == null || token == "")
                                    showError("like post", true)
                                else {
                                    // The reaction is written before the request, so the row
                                    // re-filters at once, while checkedState waits for a
                                    // successful response.
                                    emojiState.value = item.toString()
                                    viewModel.likePost(postId = feed.id, reaction = emojiState.value!!)
                                        .addOnSuccessListener {
                                            checkedState.value = true
                                            Timber.d("Liked")
                                        }
                                        .addOnFailureListener { error ->
                                            this.scope.launch(Dispatchers.IO) {
                                                // The response body is decoded and each JSON entry
                                                // becomes a "key: value" line; any exception while
                                                // decoding or parsing falls back to the error's own
                                                // message.
                                                val errorMessage = try {
                                                    error.response.data.decodeToString()
                                                        .toJson().entries.joinToString("") { "${it.key}: ${it.value}\n" }
                                                } catch (e: Exception) {
                                                    error.message
                                                }

                                                Timber.d("like failed $errorMessage")
                                                // Toasts must be shown on the main thread, so the
                                                // message is posted there, and only when it is
                                                // non-null.
                                                withContext(Dispatchers.Main) {
                                                    errorMessage?.let {
                                                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                                                    }
                                                }
                                            }

                                        }
                                }
                            }
                            .then(modifier),
                    )

                }
            }
        }
    }
}
