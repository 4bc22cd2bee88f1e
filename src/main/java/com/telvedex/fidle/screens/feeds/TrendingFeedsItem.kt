/*
 * Renders one trending feed entry in a paged lazy list and connects its taps to navigation,
 * search, sharing and the view model. The class holds the list state, the paging items and the
 * callbacks, and invoke is called once per item from a lazy item scope. Reply, open, share, quote,
 * recast and emoji reactions run only when checkBoolean(token, showError) returns true. Profile,
 * video, mention, channel and link taps skip that check. Local Compose state keeps the shown
 * emoji, the liked flag and whether the popup is open.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.core.net.toUri
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * muted is fixed when the instance is built, so a new mute state reaches items only through a new
 * instance.
 */
internal class TrendingFeedsItem(private val listState: LazyListState, private val lazyFollowingFeedItems: LazyPagingItems<FeedItem>, private val muted: Boolean, private val onMute: (Boolean) -> Unit, private val toSearch: (String, String) -> Unit, private val token: String, private val showError: (String, Boolean) -> Unit, private val navViewModel: NavViewModel, private val onShowSingleFeed: (String) -> Unit, private val videoOnClick: (String) -> Unit, private val viewModel: FeedsViewModel, private val scope: CoroutineScope, private val context: Context, private val onProfileClick: (String) -> Unit) {
    @Composable
    operator fun invoke(thisItem: LazyItemScope, item: FeedItem?) {
        // A null item, such as a paging placeholder, draws nothing.
        if (item != null) {
            Box(
                    modifier = Modifier
                            .focusable()
                            .onFocusEvent { },
                    contentAlignment = Alignment.TopStart
            ) {
                // These states are remembered without keys. They start from the item's emoji and
                // has_liked and then change only through local taps, so a later change to those
                // fields does not reset them.
                var currentEmoji by remember {
                    mutableStateOf(
                            item.emoji
                    )
                }
                var isPopupShown by remember {
                    mutableStateOf(
                            false
                    )
                }
                var hasLiked by remember {
                    mutableStateOf(
                            item.has_liked
                    )
                }
                // Arguments are positional. The second is true only when this item is the first
                // visible row, for example firstVisibleItemIndex 3 with the item found at index 3
                // of the loaded snapshot. indexOf gives -1 for an item that is not loaded, so that
                // never matches, and an equal item earlier in the list would match first.
                FeedsItemNew(
                        item,
                        (listState.firstVisibleItemIndex == lazyFollowingFeedItems.itemSnapshotList.items.indexOf(item)),
                        {
                            if (checkBoolean(token, showError)) navViewModel.openReply(item)
                        },
                        {
                            if (checkBoolean(token, showError)) onShowSingleFeed(item.hash)
                        },
                        { videoOnClick(item.hash) },
                        {
                            // Sharing sets hasLiked at once and then swaps in a fixed emoji inside
                            // the coroutine before shareCast runs, so the UI changes whatever
                            // shareCast does.
                            if (checkBoolean(token, showError)) {
                                hasLiked = true
                                scope.launch {
                                    currentEmoji = "✈️"
                                    viewModel.shareCast(
                                            context, item.hash, item.display_name
                                    )
                                }
                            }
                        },
                        { onProfileClick(item.hash) },
                        { isPopupShown = true },
                        {
                            if (checkBoolean(token, showError)) navViewModel.openQuote(item)
                        },
                        currentEmoji,
                        hasLiked,
                        muted,
                        { onMute(!muted) },
                        { mention -> toSearch(mention, "users") },
                        { url ->
                            context.startActivity(
                                    Intent(
                                            Intent.ACTION_VIEW, url.toUri()
                                    )
                            )
                        },
                        {
                            if (checkBoolean(token, showError)) navViewModel.openRecast(item)
                        },
                        { channel -> toSearch(channel, "channels") }
                )
                // The reaction popup sits 80 px left of and 120 px above the bottom centre, and
                // any dismiss request closes it.
                if (isPopupShown) {
                    Popup(
                            alignment = Alignment.BottomCenter,
                            offset = IntOffset(-80, -120),
                            onDismissRequest = { isPopupShown = false }
                    ) {
                        // RoundedCornerShape(100) gives fully rounded ends on a black pill, and
                        // the emoji buttons are spaced 4 dp apart.
                        LazyRow(
                                modifier = Modifier
                                        .background(
                                                Color.Black,
                                                RoundedCornerShape(100)
                                        )
                                        .padding(4.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // Tapping an emoji always closes the popup, even when checkBoolean
                            // fails. On success the chosen emoji is shown and also passed to
                            // shareCast.
                            items(Utils.emojisList) { emoji ->
                                IconButton(onClick = {
                                    isPopupShown = false
                                    if (checkBoolean(token, showError)) {
                                        scope.launch {
                                            hasLiked = true
                                            currentEmoji = emoji
                                            viewModel.shareCast(
                                                    context, item.hash, item.display_name, emoji
                                            )
                                        }
                                    }
                                }

                                ) { Text(text = emoji) }
                            }

                        }
                    }
                }
            }
        }
    }

}
