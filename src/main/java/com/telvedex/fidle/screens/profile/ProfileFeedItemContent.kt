/*
 * Returns the per-row content lambda for a profile feed list backed by paged feed items. Each
 * non-null item is drawn by FeedsItemNew, with its click and gesture callbacks built as small
 * action objects. Save and popup actions receive the row's emoji, liked and popup states, so they
 * can change what the row shows. The popup appears above the row while its flag is true.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@Composable
fun ProfileFeedItemContent(
    listState: LazyListState,
    feedsPagingList: LazyPagingItems<FeedItem>,
    muted: MutableState<Boolean>,
    toSearch: (text: String, channel: String) -> Unit,
    navViewModel: NavViewModel,
    onShowSingleFeed: (hash: String) -> Unit,
    viewModel: ProfileViewModel,
    savedFeedsPagingList: LazyPagingItems<FeedItem>,
    scope: CoroutineScope,
    context: Context,
    profileOnclick: (String) -> Unit,
): @Composable LazyItemScope.(FeedItem?) -> Unit {
    // The caller uses this lambda as the row content, passing each paged item. A null item draws
    // nothing, so a placeholder slot stays empty.
    return { item ->
        Timber.d(item.toString())
        if (item != null) {
            // Making the box focusable lets FeedItemFocusEvent receive focus changes for this
            // particular item.
            Box(modifier = Modifier.focusable().onFocusEvent(FeedItemFocusEvent(item)),
                contentAlignment = Alignment.TopStart) {
                // These states are remembered by slot position. They start from the item's emoji
                // and liked values and then change only locally.
                val emoji = remember { mutableStateOf(item.emoji) }
                val showPopup = remember { mutableStateOf(false) }
                val liked = remember { mutableStateOf(item.has_liked) }
                // The playing check uses indexOf, which compares by equality and returns -1 when
                // the item is absent. Because firstVisibleItemIndex is never negative, a missing
                // item never plays; with duplicates, only the first match can play.
                FeedsItemNew(
                    feed = item,
                    // The item plays while it is the first visible one in the list
                    isPlaying = listState.firstVisibleItemIndex == feedsPagingList.itemSnapshotList.items.indexOf(item),
                    onCommentsClick = FeedItemOpen(item, navViewModel),
                    onShowSingleFeedClick = FeedItemShowSingle(onShowSingleFeed, item),
                    onSaveClick = FeedItemSave(viewModel,
                        item,
                        liked,
                        emoji,
                        savedFeedsPagingList,
                        scope,
                        context),
                    onProfileClick = FeedItemProfileClick(profileOnclick, item),
                    onLongClick = remember(showPopup) { { showPopup.value = true } },
                    onMoreClick = {},
                    emoji = emoji.value,
                    isLiked = liked.value,
                    isMuted = muted.value,
                    onVolumeClick = remember(muted) { ToggleMuted(muted) },
                    onChannelClick = remember(toSearch) { SearchSubmit(toSearch) },
                    onProfileLinkClick = OpenProfileLink(context),
                    onDoubleClick = FeedItemLike(navViewModel, item),
                    onLinkClick = remember(toSearch) { SearchTextChange(toSearch) })
                // The popup is composed only while the flag is true. Its dismiss handler clears
                // that flag.
                if (showPopup.value) {
                    // The offset is in pixels: from the bottom-centre anchor, the popup moves 80
                    // left and 120 up.
                    Popup(alignment = Alignment.BottomCenter,
                        offset = IntOffset(-80, -120),
                        onDismissRequest = remember(showPopup) { DismissPopup(showPopup) }) {
                        PopupContent(emoji,
                            viewModel,
                            item,
                            liked,
                            savedFeedsPagingList,
                            scope,
                            context,
                            showPopup)
                    }
                }
            }
        }
    }
}
