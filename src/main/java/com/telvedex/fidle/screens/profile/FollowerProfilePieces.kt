/*
 * The pieces another user's profile (FollowerProfile, FollowerProfileListContent,
 * FollowerItemContent, FollowerFeedItemContent) calls, joined to the classes beside them that hold
 * each one: the header (FollowerItemContent), the header's avatar, chat, follow, options and count
 * taps (ExpandImageAction, ChatClickAction, FollowAction, ToggleExpandAction, FollowZeroAction,
 * FollowOneAction), the options panel's rows (ListViewItemCard of an LlProfileImage), the "Who to
 * follow" row (ExploreRow), the empty and loading rows, and each post row (FeedItem over
 * FollowerFeedItemContent) with its taps: comment, open, like, author, follow the author, reaction
 * popup and mention search. A tap that needs an account without one asks to log in instead.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.screens.follow.FollowViewModel
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.theme.deepBlue
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** The other user's profile header: FollowerItemContent in the list item. */
@Composable
fun LazyItemScope.FollowerProfileHeader(
    expandImage: MutableState<Boolean>,
    user: User,
    status: MutableState<Boolean>,
    expandState: MutableState<Boolean>,
    token: State<String>,
    message: MutableState<String>,
    showDialog: MutableState<Boolean>,
    onChatClick: () -> Unit,
    navViewModel: NavViewModel,
    following: MutableState<Boolean>,
    boxScope: BoxScope,
    rotationState: State<Float>,
    toFollowScreen: (String) -> Unit,
    suggestions: LazyPagingItems<Suggestion>,
    toProfile: (String) -> Unit,
    followViewModel: FollowViewModel
) = with(
    FollowerItemContent(
        boxScope, expandImage, user, status, expandState, token, message, showDialog, onChatClick,
        navViewModel, following, rotationState, toFollowScreen, suggestions, toProfile, followViewModel
    )
) { invoke() }

fun imageClick(expandImage: MutableState<Boolean>): () -> Unit = ExpandImageAction(expandImage)

fun outlinedClickChat(
    user: User, token: State<String?>, message: MutableState<String>, showDialog: MutableState<Boolean>, onChatClick: () -> Unit
): () -> Unit = ChatClickAction(user, token, message, showDialog, onChatClick)

fun outlinedClickFollow(
    status: MutableState<Boolean>, token: State<String?>, message: MutableState<String>, showDialog: MutableState<Boolean>,
    navViewModel: NavViewModel, user: User, following: MutableState<Boolean>
): () -> Unit = FollowAction(status, token, message, showDialog, navViewModel, user, following)

fun cardClick(expandState: MutableState<Boolean>): () -> Unit = ToggleExpandAction(expandState)

fun followersClick(user: User, toFollowScreen: (String) -> Unit): () -> Unit = FollowZeroAction(user) { toFollowScreen(it ?: "0") }

fun followingClick(user: User, toFollowScreen: (String) -> Unit): () -> Unit = FollowOneAction(user) { toFollowScreen(it ?: "1") }

enum class ItemType { BLOCK, SUGGESTIONS }

/** One row of the profile's options panel: an icon and a text, in a card of the given shape. */
data class LlProfileImage(
    val text: String,
    @DrawableRes val icon: Int,
    val itemType: ItemType,
    val shape: Shape = RoundedCornerShape(5.dp)
)

@Composable
fun ListViewItemCard(item: LlProfileImage, onClick: () -> Unit) {
    Card(shape = item.shape, backgroundColor = Color.White, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = item.icon), contentDescription = item.text)
            Spacer(modifier = Modifier.width(10.dp))
            TextCompose(text = item.text, modifier = Modifier, fontWeight = FontWeight.Normal, fontSize = 16, textAlign = TextAlign.Start)
        }
    }
}

/**
 * The header over a row of suggested people; a person's tap hands their id to
 * onSuggestionProfileClick. token is the signed-in user's, as the rows' taps read it.
 */
@Composable
fun ExploreRow(
    suggestions: LazyPagingItems<Suggestion>,
    header: String,
    onSuggestionProfileClick: (String) -> Unit,
    token: State<String?>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TextCompose(text = header, modifier = Modifier.padding(8.dp), color = deepBlue, fontWeight = FontWeight.Normal, fontSize = 18, textAlign = TextAlign.Start)
        LazyRow(contentPadding = PaddingValues(8.dp)) {
            items(suggestions.itemCount) { index ->
                suggestions[index]?.let { person ->
                    SuggestionItem(person, person.following, onClick = { onSuggestionProfileClick(person.id) })
                }
            }
        }
    }
}

/** The row shown while the user has no post: it draws nothing. */
@Composable
fun ProfileEmptyItem() = Box(Modifier)

@Composable
fun FeedLoading() = LoadingItem()

/** One post of the other user's feed, filling the list's height (FollowerFeedItemContent). */
@Composable
fun LazyItemScope.FeedItem(
    modifier: Modifier,
    listState: LazyListState,
    feedList: List<FeedItem>,
    muted: MutableState<Boolean>,
    feed: FeedItem,
    toSearch: (String, String) -> Unit,
    dirty: Int,
    token: State<String>,
    message: MutableState<String>,
    showDialog: MutableState<Boolean>,
    navViewModel: NavViewModel,
    onShowSingleFeed: (String) -> Unit,
    viewModel: FeedsViewModel,
    feeds: LazyPagingItems<FeedItem>,
    scope: CoroutineScope,
    context: Context,
    toProfile: (String) -> Unit
) = Box(modifier) {
    FollowerFeedItemContent(
        listState, feedList, muted, toSearch, dirty, token, message, showDialog, navViewModel,
        onShowSingleFeed, viewModel, feeds, scope, context, toProfile
    )(this@FeedItem, feed)
}

fun FeedItemFocusListener(feed: FeedItem): (FocusState) -> Unit = FeedFocusListener(feed)

fun FeedTokenAction(
    token: State<String?>, message: MutableState<String>, showDialog: MutableState<Boolean>, navViewModel: NavViewModel, feed: FeedItem
): () -> Unit = CommentButtonClick(token, message, showDialog, navViewModel, feed)

fun FeedSingleAction(
    token: State<String>, message: MutableState<String>, showDialog: MutableState<Boolean>, onShowSingleFeed: (String) -> Unit, feed: FeedItem
): () -> Unit = FollowerFeedClick(token, message, showDialog, onShowSingleFeed, feed)

fun FeedLikeAction(
    token: State<String>, message: MutableState<String>, showDialog: MutableState<Boolean>, viewModel: FeedsViewModel,
    feed: FeedItem, emoji: MutableState<String>, checked: MutableState<Boolean>, lazyFeeds: LazyPagingItems<FeedItem>,
    scope: CoroutineScope, context: Context
): () -> Unit = FollowerLikeClick(token, message, showDialog, viewModel, feed, emoji, checked, lazyFeeds, scope, context)

fun FeedShareAction(toProfile: (String) -> Unit, feed: FeedItem): () -> Unit = FollowerProfileClick(toProfile, feed)

/** Follows the post's author; without an account it asks to log in. */
fun FeedMessageAction(
    token: State<String>, message: MutableState<String>, showDialog: MutableState<Boolean>, navViewModel: NavViewModel, feed: FeedItem
): () -> Unit = {
    if (token.value.isEmpty()) {
        message.value = "follow"
        showDialog.value = true
    } else {
        navViewModel.follow(feed.user.id, feed.isPromoted, feed.id)
            .addOnSuccessListener { Timber.d("followed") }
            .addOnFailureListener { Timber.e(it.localizedMessage) }
    }
}

/** A mention opens the people search for it. */
fun FeedSearchCallback(toSearch: ((String, String) -> Unit)?): (String) -> Unit = { toSearch?.invoke(it, "0") }

fun ShowFeedMenuDismiss(likeExpand: MutableState<Boolean>): () -> Unit = { likeExpand.value = false }

@Composable
fun FeedPopupContent(
    emoji: MutableState<String>, token: State<String>, message: MutableState<String>, showDialog: MutableState<Boolean>,
    viewModel: FeedsViewModel, feed: FeedItem, checked: MutableState<Boolean>, lazyFeeds: LazyPagingItems<FeedItem>,
    scope: CoroutineScope, context: Context, likeExpand: MutableState<Boolean>
) = FollowerEmojiCard(emoji, token, message, showDialog, viewModel, feed, checked, lazyFeeds, scope, context, likeExpand)()
