/*
 * The reaction choices of LikeCardContent's row: the EmojiRowBuilder items for the item, with the
 * stored token, and a missing token reported by setting the login prompt's message and showing it.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telvedex.fidle.data.dataModels.FeedItem
import kotlinx.coroutines.CoroutineScope

internal fun LazyListScope.LikeRowItems(
    emojiState: MutableState<String>,
    token: State<String>,
    message: MutableState<String>,
    showDialog: MutableState<Boolean>,
    viewModel: FeedsViewModel,
    item: FeedItem,
    checkedState: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    likeExpandState: MutableState<Boolean>
) {
    val showError: (String, Boolean) -> Unit = { text, show ->
        message.value = text
        showDialog.value = show
    }
    EmojiRowBuilder(
        emojiState, token.value, showError, viewModel, item, checkedState, scope, context, likeExpandState
    )(this)
}
