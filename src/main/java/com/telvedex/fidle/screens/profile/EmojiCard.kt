/*
 * Renders a white rounded card holding a horizontal row of reaction emojis for one feed item.
 * Tapping an emoji stores it in the shared emojiState, sets checkedState, and sends the reaction
 * through viewModel.likePost. It also toggles likeExpandState so the caller can show or hide the
 * picker. When the like succeeds, the paging list is refreshed so the feed reloads; a failure is
 * only logged.
 */
package com.telvedex.fidle.screens.profile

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
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

@Composable
fun EmojiCard(
    emojiState: MutableState<String>,
    viewModel: ProfileViewModel,
    feed: FeedItem,
    checkedState: MutableState<Boolean>,
    feedsPagingList: LazyPagingItems<FeedItem>,
    likeExpandState: MutableState<Boolean>
) {
    Card(
        modifier = Modifier.padding(10.dp),
        shape = RoundedCornerShape(20),
        backgroundColor = Color.White
    ) {
        LazyRow {
            val emojis = listOf("🤣", "👏", "😁", "❤")
            // Offer every reaction except the one already chosen
            val list = emojis.filter { it != emojiState.value }
            items(list) { item ->
                Text(
                    text = item,
                    modifier = Modifier
                        .clickable {
                            // The state is set before likePost runs, so the call below sends the
                            // tapped emoji. On recomposition the filter above then drops that
                            // emoji from the row.
                            emojiState.value = item
                            checkedState.value = true

                            viewModel.likePost(
                                feed.id,
                                emojiState.value,
                            )
                                .addOnSuccessListener {
                                    Timber.d("Liked")
                                    feedsPagingList.refresh()
                                }
                                .addOnFailureListener {
                                    Timber.e(it.localizedMessage)
                                }
                            // This runs as soon as the request starts, not when it completes, so
                            // the picker toggles even if the like later fails.
                            likeExpandState.value = !likeExpandState.value
                        }
                        .padding(8.dp)
                )
            }
        }
    }
}
