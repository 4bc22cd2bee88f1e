/*
 * Draws one paged feed entry inside a lazy list as a focusable box. The class holds the
 * screen-wide callbacks and state it was built with, and the list calls invoke once per item. Each
 * call builds action objects bound to that item and hands them to FeedsItemNew. Remembered emoji,
 * liked and popup flags live in this item's composition, and both the actions and the emoji popup
 * write back to them. When the token is null or empty, guarded actions go to showError instead of
 * navigating.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import kotlinx.coroutines.CoroutineScope

class GlobalFeedsItemContent(
    private val listState: LazyListState,
    private val lazyFeedItems: LazyPagingItems<FeedItem>,
    private val muted: Boolean,
    private val onMute: (Boolean) -> Unit,
    private val toSearch: ((String, String) -> Unit)?,
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val navViewModel: NavViewModel,
    private val onShowSingleFeed: (String) -> Unit,
    private val videoOnClick: (String) -> Unit,
    private val viewModel: FeedsViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onProfileClick: (String) -> Unit
) {

    /**
     * A null item, such as a paging placeholder, draws nothing, so no state is remembered for it.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        item: FeedItem?
    ) {
        if (item != null) {
            Box(
                modifier = Modifier
                    .focusable()
                    .onFocusEvent(FeedFocusLogger(item)),
                contentAlignment = Alignment.TopStart
            ) {
                // These are seeded from the item only on first composition. After that they change
                // only through the setter lambdas passed to the actions and to the popup.
                val emojiState = remember { mutableStateOf(item.emoji) }
                var emoji by emojiState
                val showEmojiPopupState = remember { mutableStateOf(false) }
                var showEmojiPopup by showEmojiPopupState
                val likedState = remember { mutableStateOf(item.has_liked) }
                var liked by likedState
                // The item counts as first when it sits at the list's first visible index
                val isFirstItem = listState.firstVisibleItemIndex == lazyFeedItems.itemSnapshotList.items.indexOf(item)

                // The emoji and liked states let a reaction update this row at once. The mute
                // callback flips the muted flag it was given. The search callback forwards its
                // text with "1" and does nothing when toSearch is null.
                FeedsItemNew(
                    item = item,
                    isPlaying = isFirstItem,
                    replyOnclick = CommentAction(token, showError, item, navViewModel),
                    postOnclick = ViewPostClick(token, showError, onShowSingleFeed, item),
                    videoOnclick = VideoClick(videoOnClick, item),
                    likeOnclick = FeedLikeClick(token, showError, viewModel, item, emojiState, likedState, scope, context),
                    profileOnclick = ProfileClick(onProfileClick, item),
                    onLongPress = { showEmojiPopup = true },
                    menuOnClick = {
                        if (token.isNullOrEmpty()) {
                            // Guests cannot open the feed menu: showError gets the action label
                            // and true instead.
                            showError("view post", true)
                        } else {
                            navViewModel.showFeedMenu(item.id)
                        }
                    },
                    emoji = emoji,
                    checked = liked,
                    muted = muted,
                    onMuteClick = { onMute(!muted) },
                    hashTagOnClick = { toSearch?.invoke(it, "1") },
                    urlOnClick = OpenWebPage(context),
                    mentionOnClick = SearchAction(toSearch)
                )

                // The popup appears only after onLongPress. Either a dismiss request or the
                // popup state passed to FeedCardContent hides it again.
                if (showEmojiPopup) {
                    // The offset is in pixels from the bottom center: 80 to the left and 120
                    // upward.
                    Popup(
                        alignment = Alignment.BottomCenter,
                        offset = IntOffset(x = -80, y = -120),
                        onDismissRequest = { showEmojiPopup = false }
                    ) {
                        FeedCardContent(emojiState, token, showError, viewModel, item, likedState, scope, context, showEmojiPopupState)()
                    }
                }
            }
        }
    }
}
