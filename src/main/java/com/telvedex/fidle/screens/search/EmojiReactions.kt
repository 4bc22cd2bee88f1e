/*
 * Shows a horizontal row of reaction emoji in a white rounded card, and records a tapped emoji as
 * the user's reaction to the feed item. A tap stores the emoji and the checked flag in the
 * caller's shared state. It then asks the view model to like the post with that emoji and flips
 * likeExpand. Success and failure are handled through listeners on the result of likePost.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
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
import com.telvedex.fidle.data.dataModels.FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun EmojiReactions(
    emoji: MutableState<String>,
    viewModel: SearchViewModel,
    checked: MutableState<Boolean>,
    feedItem: MutableState<FeedItem>,
    scope: CoroutineScope,
    context: Context,
    likeExpand: MutableState<Boolean>
) {

    Card(
        modifier = Modifier.padding(10.dp),
        shape = RoundedCornerShape(20),
        backgroundColor = Color.White
    ) {

        LazyRow() {
            // Offer every reaction except the one already chosen
            items(listOf("🤣", "👏", "😁", "❤").filter { it != emoji.value }) { item ->
                Text(item, modifier = Modifier
                    .clickable {
                        // The emoji is stored before likePost is called, so the request reads the
                        // newly chosen value from emoji.value.
                        emoji.value = item
                        checked.value = true
                        // The state is updated before this request starts, so a failure leaves the
                        // new emoji and the checked flag in place.
                        viewModel.likePost(feedItem.value.id, emoji.value)
                            .addOnSuccessListener(LikeSuccessLogger)
                            .addOnFailureListener { e ->
                                scope.launch(Dispatchers.IO) {
                                    // The failure handler is launched on the IO dispatcher in the
                                    // caller's scope instead of running directly in the listener.
                                    logLikeFailure(e, context)
                                }
                            }
                        // This toggle runs as soon as the request is started and does not wait for
                        // the request to finish.
                        likeExpand.value= !likeExpand.value

                    }
                    .padding(8.dp))

            }

        }

    }
}
