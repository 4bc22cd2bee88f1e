/*
 * Shows a white rounded card with a horizontal row of emoji reactions for one feed item, leaving
 * out the emoji already chosen. Tapping an emoji stores it as the choice, sets checkedState, sends
 * it to viewModel.likePost and flips likeExpandState. A successful like refreshes the saved-feed
 * paging list through RefreshOnLiked, and a failed one shows an error from a coroutine on the
 * given scope.
 */
package com.telvedex.fidle.screens.profile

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
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun EmojiCardContent(
    emojiState: MutableState<String>,
    viewModel: ProfileViewModel,
    feed: FeedItem,
    checkedState: MutableState<Boolean>,
    savedFeedsPagingList: LazyPagingItems<FeedItem>,
    scope: CoroutineScope,
    context: Context,
    likeExpandState: MutableState<Boolean>
) {
    Card(
        modifier = Modifier.padding(10.dp),
        shape = RoundedCornerShape(20),
        backgroundColor = Color.White
    )
    {
        LazyRow {
            // This list is rebuilt on each composition. If emojiState holds one of the four
            // emojis, only the other three are shown; any other value leaves all four.
            val emojis = listOf("\ud83e\udd23", "\ud83d\udc4f", "\ud83d\ude01", "\u2764").filter { it != emojiState.value }
            items(items = emojis) { emoji ->
                Text(
                    text = emoji,
                    modifier = Modifier
                        .clickable {
                            // This is set before the call below, so likePost reads the tapped
                            // emoji rather than the previous choice.
                            emojiState.value = emoji
                            checkedState.value = true

                            viewModel.likePost(
                                feed.id,
                                emojiState.value
                            ).addOnSuccessListener(RefreshOnLiked(savedFeedsPagingList))
                                .addOnFailureListener { error: FuelError ->
                                    scope.launch(Dispatchers.IO) {
                                        // The error is shown inside a coroutine launched on the
                                        // passed scope with Dispatchers.IO, not directly in the
                                        // failure listener.
                                        LikeFailureReport(error, context).report()
                                    }
                                }

                            //Change state
                            likeExpandState.value = !likeExpandState.value
                        }
                        .padding(8.dp)
                )
            }
        }
    }
}
