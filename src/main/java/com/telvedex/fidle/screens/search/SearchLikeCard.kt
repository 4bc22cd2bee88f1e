/*
 * Renders a white rounded card with a horizontal row of reaction emoji, and records a tapped one
 * as the chosen reaction. If the token is null or empty, a tap only fills the prompt message and
 * opens the dialog. Otherwise it asks the view model to like the post with that emoji, logs the
 * result, marks the post as liked and collapses the picker. Every state comes from the caller, so
 * these writes recompose whatever else reads them.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.FeedItem

import timber.log.Timber

@Composable
fun SearchLikeCard(
    emojiState: MutableState<String>,
    token: State<String?>,
    message: MutableState<String>,
    showDialog: MutableState<Boolean>,
    viewModel: SearchViewModel,
    feed: FeedItem,
    checkedState: MutableState<Boolean>,
    likeExpandState: MutableState<Boolean>
) {
    Card(
        modifier = Modifier
            .padding(10.dp),
        shape = RoundedCornerShape(20),
        backgroundColor = Color.White
    ) {
        LazyRow {
            // Offer every reaction except the one already chosen
            val list = listOf("🤣", "👏", "😁", "❤").filter { it != emojiState.value }
            // The filtered list is rebuilt whenever emojiState changes, so the tapped emoji drops
            // out of the row.
            items(list) { s ->
                Text(
                    text = s, modifier = Modifier
                        .clickable(onClick = {
                            emojiState.value = s
                            if (token.value.isNullOrEmpty()) {
                                message.value = "like post"
                                showDialog.value = true
                            } else {
                                // The value just assigned is read back, so the like carries the
                                // tapped emoji.
                                viewModel
                                    .likePost(feed.id, emojiState.value)
                                    .addOnSuccessListener {
                                        Timber.d("Liked")
                                    }
                                    .addOnFailureListener {
                                        Timber.e(it.localizedMessage)

                                    }
                                // These run as soon as the request starts, not in its listeners,
                                // so the post shows as liked and the picker closes before the
                                // result arrives.
                                checkedState.value = true
                                likeExpandState.value = false
                            }
                        })
                        .padding(8.dp)
                )
            }
        }
    }
}
