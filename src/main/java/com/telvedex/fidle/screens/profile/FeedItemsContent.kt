/*
 * Renders one row of the profile screen's lazy feed list. The class captures the screen's state
 * holders and callbacks once, and each invocation with an index builds the card for that item.
 * Per-row remembered flags for the emoji, the like status, the menu and the NFT popup are wrapped
 * in action objects and passed to FeedsItemNew. Those actions flip the flags, and the two popups
 * below the card appear only while their flag is true, so the card and the popups communicate only
 * through these shared MutableState values.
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
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.feeds.FeedsItemNew
import com.telvedex.fidle.utils.SizeUtil
import timber.log.Timber

/**
 * Two lists are held: items is indexed by the row index, while feedList is only searched to find
 * the item's position for the first-visible check.
 */
private class FeedItemsContent(
    private val items: List<FeedItem>,
    private val selectedTab: MutableState<Int>,
    private val listState: LazyListState,
    private val feedList: List<FeedItem>,
    private val muted: MutableState<Boolean>,
    private val toSearch: (String, FeedItem?) -> Unit,
    private val dirty1: Int,
    private val navViewModel: NavViewModel,
    private val onShowSingleFeed: (FeedItem) -> Unit,
    private val viewModel: ProfileViewModel,
    private val feedsPagingList: LazyPagingItems<FeedItem>,
    private val profileOnclick: (FeedItem) -> Unit,
    private val context: Context,
    private val onCreateNFT: (FeedItem) -> Unit,
    private val onPostStat: (FeedItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Remembered before the tab check, so the popup flag keeps its value for this row's
        // composition slot even while another tab renders nothing.
        val showNftPopup = remember {
            mutableStateOf(false)
        }
        Timber.d(item.toString())
        // Only tab 0 draws a card; any other tab value leaves the row empty.
        when (selectedTab.value) {
            0 -> {
                // Focus events for this row go to a handler bound to this item.
                val focusableModifier = Modifier.focusable().onFocusEvent(
                    FeedItemFocusHandler(item)
                )
                Box(
                    modifier = focusableModifier, contentAlignment = Alignment.TopStart
                ) {

                    // Without a remember key, these states keep the item's initial emoji and like
                    // flag for as long as the slot stays composed, even if a new item value
                    // arrives.
                    val feedEmoji = remember {
                        mutableStateOf(
                            item.emoji
                        )
                    }
                    val menuShown = remember {
                        mutableStateOf(
                            false
                        )
                    }
                    val hasLiked = remember {
                        mutableStateOf(
                            item.has_liked
                        )
                    }
                    // The result is true only when the list's first visible index equals the
                    // item's position in feedList. For example, if firstVisibleItemIndex is 3 and
                    // the item sits at feedList[3], it is true. If the item is missing, indexOf
                    // gives -1 and the result is always false.
                    val first_visible_item =
                        listState.firstVisibleItemIndex == feedList.indexOf(item)
                    // Reading these values during composition makes this row recompose when any of
                    // them changes.
                    val like_emoji = feedEmoji.value
                    val has_liked = hasLiked.value
                    val is_muted = muted.value
                    val on_item_click = OpenFeedAction(
                        item,
                        navViewModel
                    )
                    val on_background_click = ShowSingleFeedAction(onShowSingleFeed, item)
                    // The action receives the same hasLiked and feedEmoji holders that the card
                    // reads, so any change it makes to them shows on the card.
                    val like_on_click = LikeFeedAction(
                        viewModel,
                        item,
                        hasLiked,
                        feedEmoji,
                        feedsPagingList
                    )
                    val profile_cast_click = ProfileClickAction(profileOnclick, item)
                    // Keying remember on the state holder reuses one action object across
                    // recompositions, and creates a new one only when a different MutableState
                    // instance is passed.
                    val show_menu_click = remember(menuShown) {
                        ToggleMenuAction(menuShown)
                    }
                    val tapNftAction = remember(showNftPopup) {
                        ToggleNftPopupAction(showNftPopup)
                    }
                    val on_mute_click = remember(muted) {
                        ToggleMuteAction(muted)
                    }
                    val on_click_url = remember(toSearch) {
                        SearchAction(toSearch)
                    }
                    // Unlike the remembered actions, the share and report actions are rebuilt on
                    // every recomposition.
                    val on_share_url = ShareAction(context)
                    val on_report_click = ReportAction(
                        navViewModel,
                        item
                    )
                    val on_search_suggestion_click = remember(toSearch) {
                        SearchSuggestionAction(toSearch)
                    }
                    FeedsItemNew(
                        cardItem = item,
                        isFirstVisible = first_visible_item,
                        onItemClick = on_item_click,
                        onBackgroundClick = on_background_click,
                        likeOnCLick = like_on_click,
                        profileOnClick = profile_cast_click,
                        showMenu = show_menu_click,
                        tapNft = tapNftAction,
                        feedEmoji = like_emoji,
                        hasLiked = has_liked,
                        isMuted = is_muted,
                        onMuteClick = on_mute_click,
                        onClickableTextClick = on_click_url,
                        onShareUrl = on_share_url,
                        onReportClick = on_report_click,
                        onClickableSuggestionClick = on_search_suggestion_click
                    )

                    val nftItem: FeedItem = item
                    // The NFT popup exists only while its flag is true. Dismissal goes through an
                    // action that holds the same flag.
                    if (showNftPopup.value) {
                        val nftAlignment = Alignment.BottomEnd
                        // The offset is in pixels. It moves the popup 15 px left and uses the
                        // value converted from -35.dp to move it up from the bottom-end anchor.
                        val nftOffset = IntOffset(-15, SizeUtil().getHeight(-35.dp).toInt())
                        val alignment = nftAlignment
                        val offset = nftOffset
                        val onDismissRequest = remember(showNftPopup) {
                            DismissNftPopupAction(showNftPopup)
                        }
                        val onDismissNftPopup = onDismissRequest
                        androidx.compose.ui.window.Popup(
                            alignment = alignment,
                            offset = offset,
                            onDismissRequest = onDismissNftPopup,
                            content = { NftPopupContent(nftItem, onCreateNFT, onPostStat) }
                        )
                    }

                    val menuItem: FeedItem = item

                    // The menu shares feedEmoji and hasLiked with the card, so edits made from the
                    // menu show on the card. Its own visibility flag is passed in as liked.
                    if (menuShown.value) {
                        val menuAlignment = Alignment.BottomCenter
                        // Unlike the NFT popup's vertical offset, this offset is in raw pixels and
                        // is not derived from dp.
                        val menuOffset = IntOffset(-80, -120)
                        val alignment = menuAlignment
                        val offset = menuOffset
                        val onDismissRequest = remember(menuShown) {
                            DismissMenuAction(menuShown)
                        }
                        val on_dismiss_menu = onDismissRequest
                        androidx.compose.ui.window.Popup(
                            alignment = alignment,
                            offset = offset,
                            onDismissRequest = on_dismiss_menu,
                            content = {
                                FeedOptionsPopup(
                                    feedEmoji = feedEmoji,
                                    viewModel = viewModel,
                                    item = menuItem,
                                    has_liked = hasLiked,
                                    feedsPagingList = feedsPagingList,
                                    liked = menuShown
                                )

                            }
                        )
                    }

                }
            }
        }
    }
}
