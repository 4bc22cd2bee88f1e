/*
 * Draws one grid cell as an image item for the item at the given index. Clicking first stores that
 * item in feedItemDelegate and then flips expandImage, so both shared states tell other code which
 * item to expand.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.FeedItem
import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.Holo
import com.telvedex.fidle.ui.theme.getPrimary
import com.telvedex.fidle.ui.theme.getTextStroke
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.launch

@Composable
fun List<FeedItem>.staggeredGridItem(
    items: List<Any?>,
    searchMedias: List<FeedItem>,
    allIndexDelegate: State<Int>,
    expandImage: MutableState<Boolean>,
    feedItemDelegate: MutableState<FeedItem>,
    currentIndex: Int
) {
    val item = items[currentIndex]
    // The cell is selected only when searchMedias.indexOf(item) equals allIndexDelegate; for
    // example, an item at position 3 is highlighted while the value is 3, and an item missing
    // from searchMedias gets -1.
    ImageItem(
        item = item as FeedItem,
        height = 200,
        isPlaying = allIndexDelegate.value == searchMedias.indexOf(item),
        imageOnclick = {
            feedItemDelegate.value = item
            expandImage.value = !expandImage.value
        }
    )
}

/*
 * Renders one tile of the search grid: a fixed 300 by 400 dp card with the item's media, then an
 * action row for worth, likes, comments, views and share, and a reaction popup after a successful
 * like. Per-tile UI state (liked flag, like delta, emoji, popup visibility) is remembered here and
 * seeded from feedItem, so shown counts are the server values plus local changes. A like goes out
 * through setFidelCard when the shared interactionSource reports a press, and its callbacks either
 * keep the change and open the popup or undo it and show a toast. The comment button toggles the
 * same bottom sheet state that the card composable receives.
 */
@OptIn(
    androidx.compose.foundation.ExperimentalFoundationApi::class,
    androidx.compose.material.ExperimentalMaterialApi::class
)
@Composable
fun StaggeredGridItemContent(
    feedItem: MutableState<FeedItem>,
    lazyComments: LazyPagingItems<Comment>,
    navViewModel: NavViewModel,
    profileOnClick: (String) -> Unit,
    context: Context,
    expand: MutableState<Boolean>,
    itemExoPlayer: SimpleExoPlayer,
    interactionSource: MutableInteractionSource,
    viewModel: SearchViewModel
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Created once per tile and passed into StaggeredGridItemContentCard, so the comment
        // button below and the card work on one shared sheet state.
        val bottomSheetState = rememberBottomSheetScaffoldState()
        // Seeded from has_liked only on first composition; remember has no key, so a later
        // replacement of feedItem.value does not reset this flag.
        val isLikedState = remember { mutableStateOf((feedItem.value).has_liked) }
        var isLiked by isLikedState
        val coroutineScope = rememberCoroutineScope()
        Card(
            modifier = Modifier
                .height(400.dp)
                .width(300.dp)
        ) {
            BottomSheetContent(
                bottomSheetState,
                coroutineScope,
                lazyComments,
                navViewModel,
                profileOnClick,
                context,
                expand,
                feedItem,
                itemExoPlayer
            ).Content()
        }
        // While false, both the worth text and the share button are shown.
        var isWorthHidden by remember { mutableStateOf(false) }
        // Likes confirmed during this composition, added to likes_count for display so the count
        // updates without reloading feedItem; e.g. likes_count 12 plus one successful like shows
        // 13.
        var likesDelta by remember { mutableStateOf(0) }
        // Starts as the item's own emoji and becomes Heart after a successful like; the popup
        // receives the current value.
        val emojiOfState = remember { mutableStateOf((feedItem.value).emoji) }
        var emojiOf by emojiOfState
        val showPopupState = remember { mutableStateOf(false) }
        var showPopup by showPopupState
        Row(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            if (!isWorthHidden) {
                // Null or empty worth shows a bare "$"; otherwise the string is parsed as a
                // Double, so "5" is shown as "$5.0".
                val worth = (feedItem.value).worth
                TextCompose(
                    text = if (worth.isNullOrEmpty()) "$" else "$" + worth.toDouble()
                        .toString(),
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    size = 18,
                    textAlign = TextAlign.Start
                )
            }

            Box(
                modifier = Modifier.width(55.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Server count plus the local delta, kept in step with onSuccess below, which is
                // the only place the delta grows.
                Text(
                    text = ((feedItem.value).likes_count + likesDelta).toString(),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 8.dp)
                        .align(Alignment.TopEnd),
                    style = TextStyle(
                        color = getTextStroke(), fontSize = 14.sp
                    )
                )
                // The icon reflects isLiked; the like request itself is started from the pressed
                // state of interactionSource below, not from this callback.
                IconToggleButton(checked = isLiked, onCheckedChange = {
                }) {
                    Icon(
                        painter = painterResource(
                            id = if (isLiked) {
                                R.drawable.liked
                            } else {
                                R.drawable.like
                            }
                        ),
                        contentDescription = "like",
                        modifier = Modifier, tint = if (isLiked) {
                            Holo
                        } else {
                            getPrimary()
                        }
                    )

                    // A press on the shared interaction source likes the item
                    if (!isLiked) {
                        // The pressed state is collected while composing, and the request is
                        // launched only while the item is not yet liked.
                        if (interactionSource.collectIsPressedAsState().value) {
                            coroutineScope.launch {
                                // Flipped optimistically before the request; once true, the
                                // surrounding branch no longer runs on recomposition, so a held
                                // press cannot start a second request. onFailure and onError flip
                                // it back, while onSuccess keeps it.
                                isLiked = !isLiked
                                // Posts the item's number to the URL from the like_url string
                                // resource; success switches the emoji to Heart, opens the popup
                                // and adds one to the shown like count.
                                setFidelCard(
                                    context,
                                    context.getString(R.string.like_url),
                                    FidelCardBody((feedItem.value).id, null),
                                    onSuccess = {
                                        emojiOf = Emoji.Heart.toString()
                                        showPopup = true
                                        likesDelta++
                                    },
                                    onFailure = {
                                        isLiked = !isLiked
                                        showToast(
                                            context,
                                            context.getString(R.string.error_message)
                                        )
                                    },
                                    onError = {
                                        isLiked = !isLiked
                                        showToast(context, it)
                                    }
                                )
                            }
                        }
                    }
                }
            }

            Box(
                modifier = Modifier.width(55.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = (feedItem.value).comments_count.toString(),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 8.dp)
                        .align(Alignment.TopEnd),
                    style = TextStyle(
                        color = getTextStroke(), fontSize = 14.sp
                    )
                )
                // The post is selected on navViewModel first (its comments load), so it is already
                // set when the sheet opens.
                IconButton(
                    onClick = {
                        navViewModel.searchShowComment((feedItem.value).id)
                        coroutineScope.launch {
                            // Toggles the sheet: an expanded sheet collapses, anything else
                            // expands; both calls suspend, hence the launch in coroutineScope.
                            if (bottomSheetState.bottomSheetState.isExpanded) {
                                bottomSheetState.bottomSheetState.collapse()
                            } else {
                                bottomSheetState.bottomSheetState.expand()
                            }
                        }
                    }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.comment),
                        contentDescription = "comment",
                        modifier = Modifier, tint = getPrimary()
                    )
                }
            }

            Box(
                modifier = Modifier.width(55.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Shows views_count as stored in feedItem, with no local delta.
                Text(
                    text = feedItem.value.views_count.toString(),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 8.dp)
                        .align(Alignment.TopEnd),
                    style = TextStyle(
                        color = getTextStroke(), fontSize = 14.sp
                    )
                )
                IconButton(
                    onClick = {
                    }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.views),
                        contentDescription = "views",
                        modifier = Modifier, tint = getPrimary()
                    )
                }
            }

            if (!isWorthHidden) {
                // Passes the whole current FeedItem, not just its number, to navViewModel.
                IconButton(
                    onClick = {
                        navViewModel.setShareFeedITem(feedItem.value)
                    }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.share),
                        contentDescription = "share",
                        modifier = Modifier, tint = getPrimary()
                    )
                }
            }
        }

        // Only set true by a successful like; dismissing the popup flips it back to false.
        if (showPopup) {
            val x: Int = -80
            val y: Int = -120
            // IntOffset is in pixels, so the popup sits 80 px left of and 120 px above its
            // bottom-center anchor regardless of screen density.
            val offset = IntOffset(x, y)
            Popup(
                alignment = Alignment.BottomCenter,
                offset = offset,
                onDismissRequest = { showPopup = !showPopup }
            ) {
                // Gets the emoji, liked flag and showPopup states along with the viewModel and
                // feedItem state, so a chosen reaction updates the tile and closes the popup.
                EmojiReactions(
                    emojiOfState,
                    viewModel,
                    isLikedState,
                    feedItem,
                    coroutineScope,
                    context,
                    showPopupState
                )
            }
        }
    }

}
