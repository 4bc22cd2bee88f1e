/*
 * Handles the plain like tap on a follower's feed item and always reacts with the heart. Without a
 * token it only opens the dialog. Otherwise it sets the shared emoji and checked states before the
 * request, so the UI shows the like at once, and it refreshes the paged feed when the request
 * succeeds.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal data class FollowerLikeClick(
    val token: State<String>,
    val message: MutableState<String>,
    val showDialog: MutableState<Boolean>,
    val viewModel: FeedsViewModel,
    val feed: FeedItem,
    val emoji: MutableState<String>,
    val checked: MutableState<Boolean>,
    val lazyFeeds: LazyPagingItems<FeedItem>,
    val scope: CoroutineScope,
    val context: Context
): () -> Unit {
    override fun invoke() {
        if (token.value.isNullOrEmpty()){
            message.value = "like post"
            showDialog.value = true
        }else {
            // Both states are written before likePost, and the request reads emoji.value, so it
            // always sends the heart.
            val previousEmoji = emoji.value
            val previousChecked = checked.value
            emoji.value = "❤"
            checked.value = true

            viewModel.likePost(feed.id,emoji.value).addOnSuccessListener {
                Timber.d("Liked")
                lazyFeeds.refresh()
            }.addOnFailureListener {
                var message1: String?
                scope.launch(Dispatchers.IO){
                    // Each parsed pair is appended to mm as a "key: value" line. The list that map
                    // returns is discarded, and only mm is kept. If decoding or parsing throws,
                    // the exception's message is used instead.
                    message1 = try {
                        var mm = ""
                        it.response.data.decodeToString().toJson()
                            .map { (k, v) -> mm += "$k: $v\n" }
                        mm
                    }catch (e: Exception){
                        it.message
                    }

                    Timber.d("like failed $message1")

                    // withContext moves to Main inside the same coroutine, so the toast appears on
                    // the UI thread.
                    withContext(Dispatchers.Main){
                        emoji.value = previousEmoji
                        checked.value = previousChecked
                        message1?.let { it -> Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        }
    }
}
