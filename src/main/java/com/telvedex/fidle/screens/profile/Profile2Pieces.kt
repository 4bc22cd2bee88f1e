/*
 * The pieces Profile2 calls: TabRowItem, the tab row over the profile pager (one tab per TabItem,
 * the selected one following the shared pagerState, a tap scrolling the pager to its page and
 * reporting the index); FeedItem, one of the user's posts drawn by the feeds' FeedsItemNew, its
 * comment tap handed to onComment and its author tap to profileOnclick with the post's id and the
 * author's id, its menu opening the post's actions; and NftList, the user's NFT collections, one
 * item per collection.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Popup
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.feeds.FeedsItemNew
import com.telvedex.fidle.ui.theme.textColor
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * popscroll and onPixel are the caller's scroll hooks (Profile2 passes 0 and an empty lambda);
 * the row reads neither. With hasOpacity the unselected tabs are drawn at 80 % alpha.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabRowItem(
    modifier: Modifier,
    tabItems: List<TabItem>,
    backgroundColor: Color,
    popscroll: Int,
    rotationZ: Float,
    pagerState: PagerState,
    hasOpacity: Boolean,
    coroutineScope: CoroutineScope,
    onPixel: (Int) -> Unit,
    onSelected: (Int) -> Unit
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier.graphicsLayer(rotationZ = rotationZ),
        backgroundColor = backgroundColor,
        indicator = { TabIndicator(pagerState)(it) },
        divider = {}
    ) {
        tabItems.forEachIndexed { index, tab ->
            val selected = pagerState.currentPage == index
            val tint = if (selected || !hasOpacity) textColor else textColor.copy(alpha = 0.8f)
            Tab(
                selected = selected,
                onClick = {
                    onSelected(index)
                    coroutineScope.launch { pagerState.scrollToPage(index) }
                }
            ) {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(id = tab.icon), contentDescription = tab.title, tint = tint)
                    Text(
                        text = tab.title,
                        color = tint,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * listState is the list the post sits in; a video in the profile list starts only on a tap. Given
 * onCreateNFT, the card's menu opens the post's actions (FeedCard) in a popup, as the profile's post
 * rows open them: Convert To NFT hands the post's id to onCreateNFT, Promote Post to onComment.
 */
@Composable
fun FeedItem(
    feed: com.telvedex.fidle.data.dataModels.FeedItem,
    modifier: Modifier = Modifier,
    onComment: ((String) -> Unit)? = null,
    listState: LazyListState,
    profileOnclick: ((String) -> Unit)? = null,
    onCreateNFT: ((String) -> Unit)? = null
) {
    val showNftPopup = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        FeedsItemNew(
            item = feed,
            isPlaying = false,
            replyOnclick = { onComment?.invoke(feed.id) },
            profileOnclick = { profileOnclick?.invoke(feed.user.id) },
            menuOnClick = { showNftPopup.value = onCreateNFT != null }
        )
        if (showNftPopup.value) {
            Popup(onDismissRequest = { showNftPopup.value = false }) {
                FeedCard(feed, { onCreateNFT?.invoke(it) }, { onComment?.invoke(it) })
            }
        }
    }
}

/**
 * colList, profileOnclick, context and me come with the caller's call; each collection of list
 * is one item whose tap hands its id to onCollectionClick, and onCreate is the caller's way to
 * create an NFT in a collection.
 */
@Composable
fun NftList(
    list: List<Collections>,
    colList: List<Collections>,
    onCollectionClick: ((String) -> Unit)?,
    profileOnclick: (String) -> Unit,
    context: Context,
    me: User,
    modifier: Modifier = Modifier,
    onCreate: (String) -> Unit
) {
    Column(modifier = modifier) {
        list.forEach { collection ->
            NftCollectionItemContent(onCollectionClick = { onCollectionClick?.invoke(it) })(collection)
        }
    }
}
