/*
 * Renders one entry of the paged following feed inside a focusable box, drawing nothing for a null
 * entry. It keeps remembered emoji, liked and menu-open holders for the entry and passes their
 * current values to FeedsItemNew, along with callbacks built from the constructor's dependencies.
 * The same holders go to the popup, which is shown only while the menu flag is true.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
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
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the feed-wide dependencies once so that one instance can be invoked for every list entry.
 */
class FollowingFeedsItemContent(
    private val listState: LazyListState,
    private val lazyFollowingFeedItems: LazyPagingItems<FeedItem>,
    private val muted: Boolean,
    private val onMute: (Boolean) -> Unit,
    private val toSearch: (String, String) -> Unit,
    private val token: String,
    private val showError: (String, Boolean) -> Unit,
    private val navViewModel: NavViewModel,
    private val onShowSingleFeed: (String) -> Unit,
    private val videoOnClick: (String) -> Unit,
    private val viewModel: FeedsViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onProfileClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        item: FeedItem?
    ) {
        // LazyPagingItems yields null for an entry that is not yet loaded, and such an entry
        // renders nothing here.
        if (item != null) {
            Box(modifier = Modifier
                .focusable()
                .onFocusEvent(
                    followingFeedFocusAction(item)
                )) {
                // These are seeded from the item only on first composition and are then passed by
                // reference to the action builders and the popup, so anything written there
                // changes what FeedsItemNew receives.
                val emojiState = remember { mutableStateOf(item.emoji) }
                val menuShownState = remember { mutableStateOf(false) }
                val hasLikedState = remember { mutableStateOf(item.has_liked) }

                // Compares the first visible index with the item's position among the loaded
                // items, using equality. For example, index 3 with the item at position 3 gives
                // true, and an absent item gives -1 and therefore false.
                val firstVisible =
                    listState.firstVisibleItemIndex == lazyFollowingFeedItems.itemSnapshotList.items.indexOf(
                        item
                    )

                // Callbacks wrapped in remember keep one instance until their keys change; the
                // mute callback, for example, is rebuilt only when onMute or muted changes. The
                // unwrapped callbacks are created anew on every recomposition.
                FeedsItemNew(
                    item,
                    firstVisible,
                    followingFeedAction1(token, showError, item, navViewModel),
                    followingFeedAction2(token, showError, onShowSingleFeed, item),
                    followingFeedAction3(videoOnClick, item),
                    followingFeedAction4(
                        token,
                        showError,
                        viewModel,
                        item,
                        emojiState,
                        hasLikedState,
                        scope,
                        context
                    ),
                    followingFeedAction5(onProfileClick, item),
                    remember(menuShownState) { followingFeedAction6(menuShownState) },
                    followingFeedAction7(token, showError, navViewModel, item),
                    emojiState.value,
                    hasLikedState.value,
                    muted,
                    remember(onMute, muted) { followingFeedAction8(onMute, muted) },
                    remember(toSearch) { followingFeedAction9(toSearch) },
                    followingFeedAction10(context),
                    followingFeedAction11(token, showError, navViewModel, item),
                    remember(toSearch) { followingFeedAction12(toSearch) }
                )

                if (menuShownState.value) {
                    // Anchored at the bottom centre and shifted 80 px left and 120 px up; a
                    // dismiss request runs the action built from menuShownState.
                    Popup(
                        alignment = Alignment.BottomCenter,
                        offset = IntOffset(-80, -120),
                        onDismissRequest = remember(menuShownState) { followingFeedAction13(menuShownState) },
                        content = followingFeedAction14(
                            emojiState,
                            token,
                            showError,
                            viewModel,
                            item,
                            hasLikedState,
                            scope,
                            context,
                            menuShownState
                        )
                    )
                }
            }
        }
    }
}
