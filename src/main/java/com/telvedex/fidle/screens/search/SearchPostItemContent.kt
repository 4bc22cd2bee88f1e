/*
 * Renders one post row in the search results list. For a non-null FeedItem it lays out a Box,
 * then keeps per-row state for the emoji, a popup flag and a like flag. It builds the click
 * handlers and passes everything to FeedsItemNew. The token from Settings is collected before the
 * null check and shared with the navigation, like and popup handlers, which read its latest value
 * when they run. When the popup flag is true, a Popup is composed on top of the row.
 */
package com.telvedex.fidle.screens.search

import android.content.Context

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.feeds.FeedsItemNew
import com.telvedex.fidle.utils.Settings

import timber.log.Timber

/**
 * Holds what each row needs from the search screen, so the returned lambda can serve as the item
 * content for every paged item. muted, message and showDialog are MutableState objects held by
 * reference, so writes made by a row's handlers land in the caller's state.
 */
internal fun feedItemContent(
    dataStore: Settings,
    listState: LazyListState,
    lazyFeedItems: LazyPagingItems<FeedItem>,
    muted: MutableState<Boolean>,
    toSearch: ((String, String) -> Unit)?,
    message: MutableState<String>,
    showDialog: MutableState<Boolean>,
    navViewModel: NavViewModel,
    onShowSinglePost: (String) -> Unit,
    viewModel: SearchViewModel,
    profileOnclick: (String) -> Unit,
    context: Context
): @Composable LazyItemScope.(FeedItem?) -> Unit = { feedItem ->
    // Runs for every item, including null placeholders; the nullable toString prints "null"
    // for those.
    Timber.d(feedItem.toString())
    // Starts as null until tokenFlow emits. The handlers receive the State object rather than
    // its value, so a click always sees the newest token.
    val token = dataStore.tokenFlow.collectAsState(null)
    // Null items render nothing.
    if (feedItem != null) {
        // The row is made focusable, and each focus change is sent to a SearchPostFocusLog
        // built for this feedItem. Children are placed at the top start.
        Box(modifier = Modifier.focusable().onFocusEvent(SearchPostFocusLog(feedItem))) {
            // On the first pass this stores a state seeded from feedItem.emoji, and later passes
            // get the same object back. A later change to feedItem.emoji at this position does not
            // reset it. The popup and like states below follow the same rule.
            val emoji = remember { mutableStateOf(feedItem.emoji) }
            val showPopup = remember { mutableStateOf(false) }
            val liked = remember { mutableStateOf(feedItem.has_liked) }

            // Compares the first visible index with this item's index in the current snapshot. For
            // example, with firstVisibleItemIndex 3 and the item at index 3, the result is true.
            // indexOf returns -1 when the item is missing, which never matches. With equal
            // duplicates, only the first match counts.
            val isVisible = listState.firstVisibleItemIndex == lazyFeedItems.itemSnapshotList.items.indexOf(feedItem)

            // Values are read here, so a change to emoji, liked or muted recomposes the row and
            // passes new values to FeedsItemNew. The two null arguments leave those handlers
            // unset. The handlers that are not remembered are built again on every
            // recomposition, each capturing this feedItem.
            FeedsItemNew(
                feedItem, isVisible,
                SearchPostCommentClick(token, message, showDialog, feedItem, navViewModel),
                SearchCommentClick(token, message, showDialog, onShowSinglePost, feedItem),
                null,
                LikeClick(token, message, showDialog, viewModel, feedItem, emoji, liked),
                ProfileClick(profileOnclick, feedItem),
                remember(showPopup) { SearchPostLikeExpandToggle(showPopup) },
                FeedMenuClick(navViewModel, feedItem),
                emoji.value, liked.value, muted.value,
                remember(muted) { ToggleMuted(muted) },
                remember(toSearch) { SearchPostSearchClick(toSearch) },
                // A new share handler is built on each call, around the current context.
                OpenWebUrl(context),
                null,
                remember(toSearch) { SearchPostSearchClick(toSearch) }
            )

            // The popup exists only while showPopup is true. Setting it to false removes it on
            // the next recomposition.
            if (showPopup.value) {
                // The popup is anchored to the bottom centre and shifted 80 px left and 120 px up.
                Popup(
                    alignment = Alignment.BottomCenter,
                    offset = IntOffset(-80, -120),
                    onDismissRequest = remember(showPopup) { SearchPostDismiss(showPopup) }
                ) {
                    // The popup content receives emoji, liked and showPopup, so choices made in the
                    // popup update the row's state and can close the popup.
                    SearchLikeCard(emoji, token, message, showDialog, viewModel, feedItem, liked, showPopup)
                }
            }
        }
    }
}
