/*
 * Shows search results as an adaptive grid of paged feed items, with load-state rows and a
 * full-screen media dialog. The selected item and the dialog flag live in remembered state handed
 * to every grid cell, so a cell can fill feedItem and open the dialog, which then builds a player
 * for that item's medias. Scrolling drives a LaunchedEffect keyed on the first visible index,
 * which prefetches posts and asks the feeds view model for more pages. Two private helpers pick
 * the list item nearest the viewport center and the index of an array's smallest value.
 */
package com.telvedex.fidle.screens.search

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import timber.log.Timber
import kotlin.math.abs

@ExperimentalFoundationApi
@ExperimentalAnimationApi
@SuppressLint("StateFlowValueCalledInComposition")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StaggeredGrid(
    lazyFeedItems: LazyPagingItems<FeedItem>,
    lazyComments: LazyPagingItems<Comment>,
    listState: LazyGridState,
    viewModel: SearchViewModel,
    navViewModel: NavViewModel,
    profileOnClick: (uuid: String) -> Unit = {},

    model: FeedsViewModel = hiltViewModel()

) {

    val feedItem = remember { mutableStateOf(FeedItem()) }
    var expandImage = remember { mutableStateOf(false) }
    var source = remember { MutableInteractionSource() }
    val context = LocalContext.current

    // itemSnapshotList.items holds only loaded items and skips placeholders, so its size can be
    // smaller than the paging item count.
    val searchMedias = lazyFeedItems.itemSnapshotList.items


    val isFirst = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0
        }
    }
    // derivedStateOf lets the effect below restart only when the first visible index changes, not
    // on every pixel of scroll offset.
    val allIndex = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex

        }
    }

    var expand = remember {
        mutableStateOf(false)
    }

    Spacer(modifier = Modifier.padding(15.dp))

    // Prefetch the posts around the first visible item and load more feeds when scrolling
    LaunchedEffect(allIndex.value) {
        if (searchMedias.isNotEmpty()) {
            Timber.d("current index ${allIndex.value}  with size of ${searchMedias.size / 3}")

            // Walks the first visible index and the three after it, clamping any index past the
            // end to the last item; with 5 loaded items and first index 3, the posts at 3, 4, 4
            // and 4 are requested.
            for (index in listState.firstVisibleItemIndex..listState.firstVisibleItemIndex + 3) {
                Timber.d("current index viewing ${index}")
                model.getPost(searchMedias[if (index >= searchMedias.size) searchMedias.size - 1 else index].id)
            }
        }

        // Compares the index with a third of the loaded count: with 30 items, index + 5 > 10 holds
        // from index 6, so more feeds are requested from there on.
        if (allIndex.value + 5 > searchMedias.size / 3) {
            Timber.d("more")

            model.moreAllFeeds()
        }
        // At the top of the grid it also requests feeds from a fixed endpoint.
        if (isFirst.value) {
            model.moreAllFeeds("https://api.feeds.example/user/feeds/")
        }
    }



    LazyVerticalGrid(
        columns = GridCells.Adaptive(120.dp),
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 70.dp),
        state = listState
    ) {

        // Every cell gets the same remembered allIndex, expandImage and feedItem holders, so any
        // cell can set the shared selection and open the dialog.
        items(searchMedias.size)
        { index ->
            searchMedias.apply {


                this.staggeredGridItem(
                    this, this, allIndex, expandImage, feedItem, currentIndex = index
                )


            }
        }



        when {
            // Only the first matching branch runs, so a refresh in progress hides any append
            // state; the loading branches add an empty item as a placeholder row.
            lazyFeedItems.loadState.refresh is LoadState.Loading -> {
                item {
                }
            }
            lazyFeedItems.loadState.append is LoadState.Loading -> {
                item {

                }
            }
            lazyFeedItems.loadState.refresh is LoadState.Error -> {
                val e = lazyFeedItems.loadState.refresh as LoadState.Error
                // An error with a null message or with this particular message adds no row, so the
                // grid shows nothing for it.
                if (e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null)
                item {
                    refreshErrorItem(
                        errorMsg = e,
                        lazyFeedItems = lazyFeedItems
                    )
                }
            }
            lazyFeedItems.loadState.append is LoadState.Error -> {
                val e = lazyFeedItems.loadState.append as LoadState.Error
                if (e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null)
                item {
                    appendErrorItem(
                        errorMsg = e,
                        lazyFeedItems = lazyFeedItems
                    )
                }
            }
        }
    }



    AnimatedVisibility(visible = expandImage.value) {
        // remember keeps one player across recompositions while the dialog is visible;
        // dismissDialog receives it together with the flag that hides this content.
        val player = remember {
            SimpleExoPlayer.Builder(context).build()
        }
        DisposableEffect(player) {
            onDispose { player.release() }
        }


        // Runs when the selected item changes; all of the item's medias are queued on the player.
        LaunchedEffect(feedItem.value) {
            player.setMediaItems(feedItem.value.medias.map { img ->
                MediaItem.fromUri(Uri.parse(img.media))
            })
            player.prepare()
            player.setPlayWhenReady(true)
        }
        Dialog(onDismissRequest = StaggeredGridReleasePlayer(player, expandImage), content = {
            StaggeredGridItemContent(
                feedItem,
                lazyComments,
                navViewModel,
                profileOnClick,
                context,
                expand,
                player,
                source,
                viewModel
            )
        })


    }

}

/**
 * Picks the item to play: the first one when the list sits at its very top, the last one when the
 * final item fits wholly in the viewport, and otherwise the visible item whose center is closest
 * to the viewport center. Returns null when nothing is laid out or the list is empty. Example:
 * viewport 0..1000 has center 500; items at offsets 100 and 450, each 300 tall, have centers 250
 * and 600, so distances 250 and 100 make the second one win.
 */
private fun playingItem(listState: LazyListState, videos: MutableList<FeedItem>): FeedItem? {
    if (listState.layoutInfo.visibleItemsInfo.isNotEmpty() && videos.isNotEmpty()) {
        val layoutInfo = listState.layoutInfo
        val last = layoutInfo.visibleItemsInfo.last()
        val firstItemVisible = listState.firstVisibleItemIndex == 0
                && listState.firstVisibleItemScrollOffset == 0
        val lastItemVisibleSpace = layoutInfo.viewportEndOffset - last.offset
        val showingLastItem = (last.index == videos.size - 1
                && lastItemVisibleSpace >= last.size)
        val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
        return when {
            firstItemVisible -> {
                videos.first()
            }
            showingLastItem -> {
                videos.last()
            }
            else -> {
                val sortedByCenterDist = layoutInfo.visibleItemsInfo.sortedBy {
                    abs((it.offset + it.size / 2) - viewportCenter)
                }
                // videos[it.index] is never null, so firstNotNullOf returns the item nearest the
                // center.
                sortedByCenterDist.firstNotNullOf {
                    videos[it.index]
                }
            }
        }
    } else return null
}

/**
 * Returns the index of the smallest value, and the strict comparison keeps the earliest index on
 * ties; [40, 20, 20] gives 1, and an empty array gives 0.
 */
private fun IntArray.shortestColumn(): Int {
    var shortestColumnIndex = 0x0
    var minValue = Int.MAX_VALUE
    forEachIndexed { index, value ->
        if (value < minValue) {
            shortestColumnIndex = index
            minValue = value
        }
    }
    return shortestColumnIndex
}
