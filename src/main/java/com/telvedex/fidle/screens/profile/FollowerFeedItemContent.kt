/*
 * Renders one row of a paged feed list, with one instance capturing screen-wide state and its
 * invoke running once per lazy item. Emoji, liked flag and reaction-menu expansion are remembered
 * per row inside the row's Box, while muted, token, message and dialog state are shared by every
 * row. Each event of FeedsItemNew is wired to a small callback object that closes over the shared
 * state and the row's item. While likeExpand is true, a popup with reaction content is drawn above
 * the row and its dismiss requests go to a callback holding that same state.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import com.telvedex.fidle.screens.feeds.FeedsViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * One instance serves every row, so it holds only list-wide state; anything item-specific is
 * created inside invoke.
 */
internal class FollowerFeedItemContent(
    private val listState: LazyListState,
    private val feedList: List<FeedItem>,
    private val muted: MutableState<Boolean>,
    private val toSearch: ((String, String) -> Unit)?,
    private val dirty1: Int,
    private val token: State<String>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val onShowSingleFeed: (String) -> Unit,
    private val viewModel: FeedsViewModel,
    private val lazyFeeds: LazyPagingItems<FeedItem>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val toProfile: (String) -> Unit
) {
    /**
     * A null item, as paging yields for placeholders, renders nothing.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, item: FeedItem?) {
        if (item != null) {
            // focusable makes the Box a focus target, so the item's focus listener actually
            // receives events.
            Box(modifier = Modifier.onFocusEvent(FeedItemFocusListener(item)).focusable()) {
                // These are seeded from the item only on first composition of this row; afterwards
                // the local state, written by the like action and popup, is what gets drawn.
                val emoji = remember { mutableStateOf(item.emoji) }
                val likeExpand = remember { mutableStateOf(false) }
                val hasLiked = remember { mutableStateOf(item.has_liked) }
                // True only when this item is the first visible one: with firstVisibleItemIndex 3
                // and the item at index 3 it is true; indexOf matches by equals, returns the first
                // duplicate, and gives -1 when absent, which never matches.
                val nearTop = listState.firstVisibleItemIndex == feedList.indexOf(item)
                // Reading the values here subscribes this row to their changes, so FeedsItemNew
                // recomposes when they flip.
                val emojiValue = emoji.value
                val hasLikedValue = hasLiked.value
                val mutedValue = muted.value
                // Keyed on the state objects, these callbacks keep the same instance across
                // recompositions instead of being rebuilt each time.
                val likeExpandToggle = remember(likeExpand) { LikeExpandToggle(likeExpand) }
                val mutedToggle = remember(muted) { MutedToggle(muted) }
                val searchCallback = remember(toSearch) { ToSearchCallback(toSearch) }
                val reachTopCallback = remember(toSearch) { FeedSearchCallback(toSearch) }
                FeedsItemNew(
                    item,
                    nearTop,
                    FeedTokenAction(token, message, showDialog, navViewModel, item),
                    FeedSingleAction(token, message, showDialog, onShowSingleFeed, item),
                    null,
                    FeedLikeAction(token, message, showDialog, viewModel, item, emoji, hasLiked, lazyFeeds, scope, context),
                    FeedShareAction(toProfile, item),
                    likeExpandToggle,
                    ShowFeedMenu(navViewModel, item),
                    emojiValue,
                    hasLikedValue,
                    mutedValue,
                    mutedToggle,
                    searchCallback,
                    OpenWebLink(context),
                    FeedMessageAction(token, message, showDialog, navViewModel, item),
                    reachTopCallback
                )
                // Reaction menu shown above the item while it is expanded
                if (likeExpand.value) {
                    val dismiss = remember(likeExpand) { ShowFeedMenuDismiss(likeExpand) }
                    // IntOffset is in pixels, so the popup sits 80 left and 120 up from the
                    // bottom-center anchor.
                    Popup(
                        alignment = Alignment.BottomCenter,
                        offset = IntOffset(-80, -120),
                        onDismissRequest = dismiss
                    ) {
                        // State objects rather than values are passed, so the popup can update
                        // emoji, liked flag and expansion directly.
                        FeedPopupContent(emoji, token, message, showDialog, viewModel, item, hasLiked, lazyFeeds, scope, context, likeExpand)
                    }
                }
            }
        }
    }
}
