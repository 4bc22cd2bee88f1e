/*
 * Builds the emoji reaction row for one feed item, handed to a lazy row as a block that fills its
 * items. Every emoji except the one already chosen becomes a clickable text. A tap stores the
 * emoji and marks the item checked. With no token it opens the dialog; otherwise it sends the like
 * through the view model and reports failures as a toast.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class IndividualFidleLazyRowContent(
    private val emoji: MutableState<String>,
    private val token: State<String?>,
    private val message: MutableState<String?>,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: FeedsViewModel,
    private val item: FeedItem,
    private val checked: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val likeExpand: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Example: with emoji.value "👍" the row shows the other three emojis, and a value not in
        // the list leaves all four.
        val emojiList = listOf("🤣", "👏", "👍", "❤")
            .filterNot { value -> value == emoji.value }
        lazyListScope.items(emojiList.size) { index ->
            val item1 = emojiList[index]
            Text(
                text = item1,
                modifier = Modifier
                    .clickable {
                        emoji.value = item1
                        checked.value = true
                        // Null and empty tokens are both treated as signed out, so no request is
                        // sent.
                        if (token.value.isNullOrEmpty()) {
                            message.value = "like post"
                            showDialog.value = true
                        } else {
                            // emoji.value was just set to item1, so the request carries the tapped
                            // emoji.
                            viewModel.likePost(item.id, emoji.value)
                                .addOnSuccessListener {
                                    Timber.d("Liked")
                                }
                                .addOnFailureListener { exception: FuelError ->
                                    scope.launch(Dispatchers.IO) {
                                        // Turns the JSON error body into one "key: value" line per
                                        // entry; a body that fails to decode or parses to null
                                        // (throwing at the !!) falls back to the exception's
                                        // message.
                                        val psyduckErrorMessage = try {
                                            var error = ""
                                            exception.response.data.decodeToString().toJson()!!
                                                .forEach { (key, value1) ->
                                                    error += "$key: $value1\n"
                                                }
                                            error
                                        } catch (ex: Exception) {
                                            exception.message
                                        }
                                        Timber.d("like failed $psyduckErrorMessage")

                                        // The toast is shown on the main thread after the message
                                        // is built on IO; a null message shows nothing.
                                        withContext(Dispatchers.Main) {
                                            psyduckErrorMessage?.let {
                                                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    }
                                }
                        }
                        // Toggled on every tap, right away, without waiting for the like request
                        // to finish.
                        likeExpand.value = likeExpand.value.not()

                    }
                    .padding(
                        8.dp
                    )
            )
        }

    }
}
