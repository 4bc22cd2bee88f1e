/*
 * Builds the clickable text for one emoji in a list of choices; a click records the emoji, then
 * either opens a dialog or sends a like for the feed. Every piece of state comes in through the
 * constructor. The chosen emoji, the checked flag, the dialog message and visibility, and the
 * like-expand flag are shared Compose states that the click writes, while the token state decides
 * which path runs. A successful like refreshes the paged feeds. A failed one turns the failure's
 * response body into key/value lines on the IO dispatcher and shows them as a toast on the main
 * dispatcher.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class FollowerProfileItem(
    private val items: List<Any?>,
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val emojiDelegate: MutableState<String>,
    private val checkedDelegate: MutableState<Boolean>,
    private val lazyFeeds: LazyPagingItems<FeedItem>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val likeExpand: MutableState<Boolean>,
) {
    // Renders one emoji choice; clicking it likes the feed with that emoji.
    @Composable
    operator fun invoke(index: Int) {
        // The item at this index must be a String, or this cast throws.
        val item: String = items[index] as String
        Text(
            text = item,
            modifier = Modifier
                .clickable {
                    // The emoji is stored first so the like call below reads it back from the
                    // shared state.
                    emojiDelegate.value = item
                    checkedDelegate.value = true
                    // A null or empty token skips the request entirely; only the dialog message
                    // and visibility are set.
                    if (token.value.isNullOrEmpty()) {
                        message.value = "like post"
                        showDialog.value = true
                    } else {
                        // The like is sent with this feed's id and the emoji just stored, so it
                        // matches the clicked choice.
                        viewModel
                            .likePost(feed.id, emojiDelegate.value)
                            .addOnSuccessListener {
                                Timber.d("Liked")
                                // Refreshing makes the paging list reload, so the feeds pick up
                                // the new like.
                                lazyFeeds.refresh()
                            }
                            .addOnFailureListener { failure ->
                                scope.launch(Dispatchers.IO) {
                                    // Parsing runs on the IO dispatcher; if reading or parsing the
                                    // response body throws, the failure's own message is used
                                    // instead.
                                    val errorDescription = try {
                                        var description: String = ""
                                        val json =
                                            failure.response.data.decodeToString()
                                        // Each entry becomes one "key: value" line, so entries a=1
                                        // and b=2 give "a: 1\nb: 2\n".
                                        json.toJson().entries.forEach {
                                            description =
                                                "$description${it.key}: ${it.value}\n"
                                        }
                                        description
                                    } catch (e: Exception) {
                                        failure.message
                                    }
                                    Timber.d("like failed $errorDescription")
                                    // Toasts are shown from the main thread, so the code switches
                                    // back there only for display.
                                    withContext(Dispatchers.Main) {
                                        // A null description, which can only come from a null
                                        // fallback message, shows no toast.
                                        errorDescription?.let {
                                            Toast.makeText(
                                                context,
                                                it,
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    }
                                }
                            }
                    }
                    // This runs as soon as the request is started, not when it finishes, and it
                    // also runs on the dialog path.
                    likeExpand.value = !likeExpand.value
                }
                .padding(8.dp)
        )
    }
}
