/*
 * Draws the body of one profile tab inside a pager, choosing between an empty-state placeholder
 * and a scrolling list or grid of that tab's data. The caller owns every input: the list data, the
 * paging streams, one LazyListState per tab, and all navigation and action callbacks. These are
 * passed straight on to the row builders feedPostsContent, savedPostsContent and nftGridContent.
 * Page 0 is split across two consecutive when blocks with opposite conditions, so only its
 * placeholder or only its list appears. Later pages are decided in the second block alone; the
 * collections grid gets an adaptive cell size built from 110dp through SizeUtil.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.lightGray
import com.telvedex.fidle.utils.SizeUtil
import com.google.accompanist.pager.PagerScope
import com.cysalor.staggeredgrid.LazyStaggeredGrid
import com.cysalor.staggeredgrid.StaggeredCells

import kotlinx.coroutines.CoroutineScope

/**
 * Content of one profile pager page: 0 = own posts, 1 = saved posts, other = NFT collections.
 */
@Composable
internal fun PagerScope.ProfilePagerContent(
    page: Int,
    feedList: List<FeedItem>,
    listState: LazyListState,
    savedFeedsPagingList: LazyPagingItems<FeedItem>,
    listState2: LazyListState,
    nftLazyItems: List<Collections>,
    listState3: LazyListState,
    onCreateFidle: () -> Unit,
    user: User,
    feedsPagingList: LazyPagingItems<FeedItem>,
    selectedTab: MutableState<Int>,
    mutedDelegate: MutableState<Boolean>,
    toSearch: (String, String) -> Unit,
    dirty1: Int,
    navViewModel: NavViewModel,
    onShowSingleFeed: (String) -> Unit,
    viewModel: ProfileViewModel,
    profileOnclick: (String) -> Unit,
    context: Context,
    onCreateNFT: (String) -> Unit,
    onPostStat: (String) -> Unit,
    scope: CoroutineScope,
    creatNftCollection: () -> Unit,
    onCollectionClick: (String) -> Unit
) {
    // Only page 0's empty placeholder is drawn here. Every other page, and page 0 with posts,
    // falls to Unit, so this block emits nothing and the second when does the drawing.
    when (page) {
        // The explicit else Unit lets the if stand as a when branch; with one post in feedList
        // this branch emits nothing and the list below is drawn instead.
        0 -> if (feedList.isEmpty())
        {
            // TopCenter pins the placeholder to the top of the page rather than centering it
            // vertically.
            Box(Modifier, Alignment.TopCenter) {
                Column(
                    Modifier
                        .padding(top = 30.dp)
                        .fillMaxWidth(), Arrangement.Center,
                    Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.post_icon),
                        contentDescription = "",
                        modifier = Modifier.size(100.dp),
                        tint = lightGray
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    TextCompose(
                        text = "You haven’t created any posts yet",
                        modifier = Modifier.fillMaxWidth(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16,
                        textAlign = TextAlign.Center
                    )
                    // remember keyed on onCreateFidle keeps the same click lambda across
                    // recompositions and builds a new one only when the caller passes a different
                    // callback. Because padding comes after clickable, the 15dp margin is part of
                    // the touch area.
                    TextCompose(
                        text = "Create Post", modifier = Modifier
                            .clickable(onClick = remember(onCreateFidle) {
                                { onCreateFidle() }
                            })
                            .padding(15.dp)
                            .fillMaxWidth(), color = deepBlue,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        } else Unit
        else -> Unit
    }
    // This mirrors the first block for page 0: here a non-empty feedList draws the post list, and
    // an empty one yields Unit because the placeholder was already drawn above.
    when (page) {
        0 -> if (feedList.isEmpty()) Unit
        else LazyColumn(
            modifier = Modifier.padding(bottom = 60.dp),
            (listState)
        ) {
            // Rows come from feedPostsContent, called inside the LazyColumn's item builder. It
            // receives listState, the same state this column scrolls with, plus both the plain
            // feedList and the feedsPagingList.
            feedPostsContent(
                user,
                feedList,
                feedsPagingList,
                selectedTab,
                listState,
                mutedDelegate,
                toSearch,
                dirty1,
                navViewModel,
                onShowSingleFeed,
                viewModel,
                profileOnclick,
                context,
                onCreateNFT,
                onPostStat
            )
        }
        // Emptiness is judged on itemSnapshotList, which holds only items already loaded. So the
        // placeholder also shows while the first page of saved posts is still loading, and the
        // branch recomposes once items arrive.
        1 -> if (savedFeedsPagingList.itemSnapshotList.items.isEmpty())
        {
            Box(Modifier, Alignment.TopCenter) {
                // Unlike page 0's placeholder, this one carries the same 60dp bottom padding that
                // the saved-posts list uses.
                Column(
                    Modifier
                        .padding(top = 30.dp, bottom = 60.dp)
                        .fillMaxWidth(), Arrangement.Center,
                    Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.saved_icon),
                        contentDescription = "",
                        modifier = Modifier.size(100.dp),
                        tint = lightGray
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    TextCompose(
                        text = "No saved post yet",
                        modifier = Modifier.fillMaxWidth(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else LazyColumn(
            modifier = Modifier.padding(bottom = 60.dp),
            (listState2)
        )
        {
            // Unlike feedPostsContent, this builder gets the caller's CoroutineScope and no NFT or
            // stats callbacks. listState2 keeps the saved tab's scroll position separate from
            // listState on the posts tab.
            savedPostsContent(
                user,
                savedFeedsPagingList,
                listState2,
                feedsPagingList,
                mutedDelegate,
                toSearch,
                dirty1,
                navViewModel,
                onShowSingleFeed,
                viewModel,
                scope,
                context,
                profileOnclick
            )

        }
        else -> if (nftLazyItems.isEmpty()) Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 60.dp)
                .height(300.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The enclosing column has a fixed 300dp height with Top arrangement, so this icon and
            // text group sits at the top and the button follows 40dp below it.
            Column(
                Modifier.fillMaxWidth(),
                Arrangement.Top, Alignment.CenterHorizontally
            ) {
                // Color.Unspecified draws the drawable in its own colors, whereas the other
                // placeholders tint their icons lightGray.
                Icon(
                    painter = painterResource(id = R.drawable.nft3),
                    contentDescription = "",
                    modifier = Modifier.size(100.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.height(3.dp))
                // The text holds hard line breaks, so it always wraps into these three lines
                // whatever the width; the space after the first break is part of the text.
                TextCompose(
                    text = "Your NFTs will be stored in\n" +
                            " collections. You haven’t created \n" +
                            "any collections.",
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.height(40.dp))
            // The button has a fixed size of 312 by 45dp, and clip cuts its drawing to 15dp
            // rounded corners. As with Create Post, the click lambda is remembered and rebuilt
            // only when creatNftCollection changes.
            OutlineButton(
                txt = "Create NFT Collection",
                modifier = Modifier
                    .width(312.dp)
                    .height(45.dp)
                    .clip(RoundedCornerShape(15.dp)),
                bgColor = deepBlue,
                textColor = Color.White,
                onClick = remember(creatNftCollection) {
                    { creatNftCollection() }
                }
            )
        } else LazyStaggeredGrid(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, end = 10.dp, bottom = 70.dp),
            cells = StaggeredCells.Adaptive(SizeUtil().getWidth(110.dp)),
            listState = (listState3),
            content = {
                nftGridContent(nftLazyItems, onCollectionClick)
            }
        )
    }
}
