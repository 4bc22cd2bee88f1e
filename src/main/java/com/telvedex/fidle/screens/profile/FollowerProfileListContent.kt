/*
 * Builds the rows of a scrollable profile screen for another user: a header, an optional
 * empty-state row, one row per paged feed, and at most one trailing loading or error row. Being a
 * Function1 over LazyListScope, an instance can be passed directly as the content lambda of a
 * LazyColumn. The constructor only stores the states, callbacks and view models, and invoke hands
 * them unchanged to FollowerProfileHeader and FeedItem. Because those MutableState objects are
 * shared, writes made by the header or a feed row, such as to showDialog or message, are seen by
 * whoever created them.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.screens.follow.FollowViewModel
import com.telvedex.fidle.ui.ErrorItem
import kotlinx.coroutines.CoroutineScope

/**
 * Every value is passed through as received, including dirty, which goes unchanged to each
 * FeedItem.
 */
class FollowerProfileListContent(
    private val lazyFeeds: LazyPagingItems<FeedItem>,
    private val boxScope: BoxScope,
    private val expandImage: MutableState<Boolean>,
    private val user: User,
    private val status: MutableState<Boolean>,
    private val expandState: MutableState<Boolean>,
    private val token: State<String>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val onChatClick: () -> Unit,
    private val navViewModel: NavViewModel,
    private val following: MutableState<Boolean>,
    private val rotationState: State<Float>,
    private val toFollowScreen: (String) -> Unit,
    private val suggestions: LazyPagingItems<Suggestion>,
    private val toProfile: (String) -> Unit,
    private val followViewModel: FollowViewModel,
    private val listState: LazyListState,
    private val feedList: List<FeedItem>,
    private val muted: MutableState<Boolean>,
    private val toSearch: (String, String) -> Unit,
    private val dirty: Int,
    private val onShowSingleFeed: (String) -> Unit,
    private val viewModel: FeedsViewModel,
    private val scope: CoroutineScope,
    private val context: Context
) : Function1<LazyListScope, Unit> {
    /**
     * The with block makes item and items add rows to the given list scope, and the rows follow
     * the order of these calls, so the header is always at index 0.
     */
    override operator fun invoke(LazyColumn: LazyListScope) {
        with(LazyColumn) {
            item {
                FollowerProfileHeader(
                    expandImage = expandImage,
                    user = user,
                    status = status,
                    expandState = expandState,
                    token = token,
                    message = message,
                    showDialog = showDialog,
                    onChatClick = onChatClick,
                    navViewModel = navViewModel,
                    following = following,
                    boxScope = boxScope,
                    rotationState = rotationState,
                    toFollowScreen = toFollowScreen,
                    suggestions = suggestions,
                    toProfile = toProfile,
                    followViewModel = followViewModel
                )
            }
            // itemSnapshotList holds only the items loaded so far. It is empty until the first
            // page arrives, so during an initial refresh both this placeholder and a FeedLoading
            // row are emitted.
            if (lazyFeeds.itemSnapshotList.items.isEmpty()) {
                item {
                    ProfileEmptyItem()
                }
            }
            // fillParentMaxSize sizes each feed row to the list viewport, so one feed fills the
            // screen at a time. The row also receives the whole paged list as feeds.
            items(lazyFeeds) { feed ->
                FeedItem(
                    modifier = Modifier
                        .fillParentMaxSize(),
                    listState = listState,
                    feedList = feedList,
                    muted = muted,
                    feed = feed!!,
                    toSearch = toSearch,
                    dirty = dirty,
                    token = token,
                    message = message,
                    showDialog = showDialog,
                    navViewModel = navViewModel,
                    onShowSingleFeed = onShowSingleFeed,
                    viewModel = viewModel,
                    feeds = lazyFeeds,
                    scope = scope,
                    context = context,
                    toProfile = toProfile
                )

            }
            // apply lets loadState and retry refer to lazyFeeds. The when takes only the first
            // matching branch: with refresh Loading and append Error, only a loading row appears;
            // with refresh NotLoading and append Loading, a loading row appears below the feeds.
            lazyFeeds.apply {
                when {
                    loadState.refresh is LoadState.Loading -> {
                        item { FeedLoading() }
                    }
                    loadState.append is LoadState.Loading -> {
                        item { FeedLoading() }
                    }
                    // A refresh error is checked only after both loading cases. Its row fills the
                    // viewport, and tapping retry re-runs the failed load. A null message adds no
                    // row.
                    loadState.refresh is LoadState.Error -> {
                        val e = lazyFeeds.loadState.refresh as LoadState.Error
                        val localizedMessage = e.error.localizedMessage
                        // Errors with an empty URL ("no protocol: ") are not shown
                        if (localizedMessage != "no protocol: " && localizedMessage != null) {
                            item {
                                ErrorItem(
                                    message = e.error.localizedMessage!!,
                                    modifier = Modifier.fillParentMaxSize(),
                                    onClickRetry = { retry() }
                                )
                            }
                        }

                    }
                    // The append error row keeps its default size, so it sits below the feeds
                    // already loaded and retries the page that failed.
                    loadState.append is LoadState.Error -> {
                        val e = lazyFeeds.loadState.append as LoadState.Error
                        val localizedMessage = e.error.localizedMessage
                        if (localizedMessage != "no protocol: " && localizedMessage != null) {
                            item {
                                ErrorItem(
                                    message = e.error.localizedMessage!!,
                                    onClickRetry = { retry() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
