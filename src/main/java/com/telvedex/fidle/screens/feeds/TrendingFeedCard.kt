/*
 * Renders a white card with rounded corners that holds a horizontal row of reaction choices for
 * one feed item. The constructor captures shared state holders and callbacks. The composable reads
 * emojiDelegate to hide the reaction currently chosen. Each choice shown gets its own LikeAction,
 * built from the same captured values plus that choice, so any change to the shared state goes
 * through those click handlers.
 */
package com.telvedex.fidle.screens.feeds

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

class TrendingFeedCard(
    private val emojiDelegate: MutableState<String>,
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val checkedDelegate: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val likeExpandDelegate: MutableState<Boolean>
) {
    /**
     * Kept as a lambda value so a caller can place it in a composition. Because it reads
     * emojiDelegate.value while composing, a change to that state recomposes the row with a
     * different set of choices.
     */
    val composable = @Composable {
        Card(
            modifier = Modifier.padding(10.dp),
            shape = RoundedCornerShape(20),
            backgroundColor = Color.White
        ) {

            LazyRow {
                // This list is rebuilt on every recomposition. If emojiDelegate holds none of
                // these four strings, all four are shown; if it holds one, three are shown.
                val list = listOf("\ud83e\udd23", "\ud83d\udc4f", "\ud83d\ude01", "\u2764")

                // Offer every reaction except the one currently chosen
                items(list
                    .filter { it != emojiDelegate.value },
                    itemContent = { emoji ->
                        Text(
                            text = emoji,
                            modifier = Modifier
                                .clickable(
                                    onClick = LikeAction(
                                        emoji,
                                        token,
                                        showError,
                                        viewModel,
                                        feed,
                                        emojiDelegate,
                                        checkedDelegate,
                                        scope,
                                        context,
                                        likeExpandDelegate
                                    )
                                )
                                .padding(8.dp)
                        )

                    }
                )

            }

        }
    }

}
