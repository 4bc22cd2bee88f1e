/*
 * Renders one page of a vertical video feed as an object called with the pager's scope and the
 * page index (videoFeedsPage, below, builds and calls it for VideoFeeds). For each page index it
 * picks a feed item, stacks a video player for every media entry in a fixed-height box, and
 * overlays like, comment and share buttons with labels at the bottom end. The like state lives in
 * a remembered MutableState that is passed to VideoLikeClickAction, so that handler can flip the
 * icon. Comment and share clicks go to ShowCommentsAction and ShareAction.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.Comment
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.VideoFeedItem
import com.telvedex.fidle.screens.composenents.TextCompose
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The postId is only compared with the literal "empty". Any other value makes page 0 show item
 * instead of the paged list's first entry.
 */
internal class VideoPageContent(
    private val postId: String,
    private val item: VideoFeedItem?,
    private val lazyFeedItems: LazyPagingItems<VideoFeedItem>,
    private val maxHeight: Int,
    private val pagerState: PagerState,
    private val viewModel: FeedsViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onShowComment: (String) -> Unit
) {
    /**
     * The pager calls this with its scope and the page index. The pagerScope parameter itself is
     * not read.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The first page shows the requested post unless none was given
        val pureItem = when {
            // For example, page 0 with postId "42" shows item, while page 1 always reads
            // lazyFeedItems[1].
            page == 0 && postId != "empty" -> {
                item
            }
            else -> {
                // Indexing LazyPagingItems returns null for an index that is not loaded yet, and
                // it tells Paging that this index was accessed so it can load around it.
                lazyFeedItems[page]
            }
        }
        // A null item draws nothing, so the page stays empty until its data arrives.
        pureItem?.let {
            // The remember has no keys, so it keeps the first has_liked value seen at this
            // position. Later changes to the item's flag do not reset it.
            val likedState = remember { mutableStateOf(pureItem.has_liked) }
            var liked by likedState
            // The box height is maxHeight minus 60 dp. For example, a maxHeight of 800 gives a 740
            // dp box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((maxHeight - 60).dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Both flags compare this page's index. Play is true when that index equals the
                // pager's current page, and pause is true when it is 0. This also holds for the
                // separately passed item on page 0, which may not be in the snapshot.
                pureItem.medias.forEach { media ->
                    VideoPlayer(
                        uri = media.media.toUri(),
                        playing = page == pagerState.currentPage,
                        isFirst = page == 0
                    )
                    // Logs the current page next to the item's snapshot index, once per media
                    // entry.
                    Timber.d("state: ${pagerState.currentPage} ${lazyFeedItems.itemSnapshotList.indexOf(pureItem)}")
                }
                // The action buttons sit at the bottom end of the box, inset by 8 dp.
                Column(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.BottomEnd),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A filled thumb shows when liked is true, and an outlined one otherwise.
                        // A tint of Color.Unspecified leaves the vector's own colours untouched.
                        IconButton(
                            onClick =
                            VideoLikeClickAction(
                                viewModel,
                                pureItem,
                                likedState,
                                lazyFeedItems,
                                scope,
                                context,
                            ),
                            content = {

                                Icon(
                                    if (liked)
                                        Icons.Filled.ThumbUp
                                    else
                                        Icons.Outlined.ThumbUp,
                                    null,
                                    tint = Color.Unspecified
                                )
                            }
                        )
                        // This label reads likes_count from the item, not likedState. A click
                        // changes the icon here, but the number only changes if the item itself
                        // changes.
                        TextCompose(
                            text = pureItem.likes_count.toString(),
                            modifier = Modifier,
                            color = Color.White,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.Center
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The comment click is built from onShowComment and the item, and the
                        // count under it comes from comments_count.
                        IconButton(
                            onClick = ShowCommentsAction(onShowComment, pureItem),
                            content = {
                                Icon(
                                    Icons.Outlined.Comment,
                                    null,
                                    tint = Color.White
                                )
                            }
                        )
                        TextCompose(
                            text = pureItem.comments_count.toString(),
                            modifier = Modifier,
                            color = Color.White,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.Center
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The share click is built from the context and the item.
                        IconButton(
                            onClick = ShareAction(context, pureItem),
                            content = {
                                Icon(
                                    Icons.Outlined.Share,
                                    null,
                                    tint = Color.White
                                )
                            }
                        )
                        // A fixed label is shown here instead of a count.
                        TextCompose(
                            text = "Share",
                            modifier = Modifier,
                            color = Color.White,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * The video feed's page at index: VideoPageContent built for the post the feed was opened on
 * (postVideo, drawn on page 0 while it has not loaded yet as nothing) and the paged feed.
 */
@Composable
internal fun PagerScope.videoFeedsPage(
    postId: String,
    postVideo: VideoFeedItem?,
    feeds: LazyPagingItems<VideoFeedItem>,
    screenHeightDp: Int,
    pageState: PagerState,
    model: FeedsViewModel,
    scope: CoroutineScope,
    context: Context,
    index: Int,
    onShowComment: (String) -> Unit
) {
    VideoPageContent(postId, postVideo, feeds, screenHeightDp, pageState, model, scope, context, onShowComment)(this, index)
}
