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
    private val dirty: Int,
    private val dirty1: Int,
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
                    .onFocusEvent(GlobalFeedsFocusHandler(item)),
                contentAlignment = Alignment.TopStart
            ) {
                // These are seeded from the item only on first composition. After that they change
                // only through the setter lambdas passed to the actions and to the popup.
                var emoji by remember { mutableStateOf(item.emoji) }
                var showEmojiPopup by remember { mutableStateOf(false) }
                var liked by remember { mutableStateOf(item.has_liked) }
                // The item counts as first when it sits at the list's first visible index
                val isFirstItem = listState.firstVisibleItemIndex == lazyFeedItems.itemSnapshotList.items.indexOf(item)

                // The emoji and liked setters let a reaction update this row at once. The mute
                // callback flips the muted flag it was given. The search callback forwards its
                // text with "1" and does nothing when toSearch is null.
                FeedsItemNew(
                    feedItem = item,
                    isFirstItem = isFirstItem,
                    onFeedAction = FeedItemAction1(token, showError, item, navViewModel),
                    onFeedAction1 = FeedItemAction2(token, showError, onShowSingleFeed, item),
                    onFeedAction2 = FeedItemAction3(videoOnClick, item),
                    onFeedAction3 = FeedItemAction4(token, showError, viewModel, item, { emoji = it }, { liked = it }, scope, context),
                    onFeedAction4 = FeedItemAction5(onProfileClick, item),
                    onFeedAction5 = { showEmojiPopup = true },
                    onFeedAction6 = {
                        if (token.isNullOrEmpty()) {
                            // Guests cannot open the feed menu: showError gets the action label
                            // and true instead.
                            showError("view post", true)
                        } else {
                            navViewModel.showFeedMenu(item.id)
                        }
                    },
                    currentEmoji = emoji,
                    isLiked = liked,
                    isMuted = muted,
                    onMuteFeed = { onMute(!muted) },
                    toSearch = { toSearch?.invoke(it, "1") },
                    onShareAction = FeedItemAction10(context),
                    onRepostAction = FeedItemSearch11Inner(toSearch)
                )

                // The popup appears only after onFeedAction5. Either a dismiss request or the
                // close lambda passed to FeedPopupContent hides it again.
                if (showEmojiPopup) {
                    // The offset is in pixels from the bottom center: 80 to the left and 120
                    // upward.
                    Popup(
                        alignment = Alignment.BottomCenter,
                        offset = IntOffset(x = -80, y = -120),
                        onDismissRequest = { showEmojiPopup = false }
                    ) {
                        FeedPopupContent(emoji, token, showError, viewModel, item, { liked = it }, scope, context, { showEmojiPopup = false })
                    }
                }
            }
        }
    }
}
