/*
 * Renders a feed card's body as a horizontal lazy row; its composable invoke is called from a
 * Card's content. Every constructor value goes unchanged to
 * EmojiRowBuilder, which builds the row's items, so the shared MutableState objects and callbacks
 * reach that builder and the click handlers it creates.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.FeedItem
import kotlinx.coroutines.CoroutineScope

internal class FeedCardRowContent(
    private val emojiState: MutableState<String>,
    private val token: String?,
    private val showError: (toLogin: String, shouldShowError: Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val checkedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val likeExpandState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        LazyRow(
            content = EmojiRowBuilder(
                emojiState, token, showError, viewModel, feed, checkedState, scope, context, likeExpandState
            )
        )
    }
}
