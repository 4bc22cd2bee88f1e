/*
 * Picks one feed composable per pager page and hands each the same view model, navigation
 * callbacks and shared state holders. The class is built once with every dependency and then
 * called as a composable for each page index. Each page reads the token and mute flag at
 * composition time and writes back through callbacks. Those mute and dialog callbacks are
 * remembered and keyed on the state holders themselves, so they are rebuilt only when a holder
 * object is swapped, not when its value changes.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.google.accompanist.pager.PagerScope

// ── Pager content ──────────────────────────────────────────────────────
//
// Renders one page of the feeds pager:
//
//   page 0 → Global feeds
//   page 1 → Following feeds (with suggested people)
//   page 2 → Trending feeds
//
// Every page can toggle the shared mute state and report errors
// through the shared message dialog. Any other page renders nothing.

class FeedPagerContent(
    private val token: State<String?>,
    private val globalFeedListState: LazyListState,
    private val viewModel: FeedsViewModel,
    private val onProfileClick: (String) -> Unit,
    private val onShowSingleFeed: (String) -> Unit,
    private val muted: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val toSearch: (String, String) -> Unit,
    private val videoOnClick: (String) -> Unit,
    private val dirty: Int,
    private val followingListState: LazyListState,
    private val trendingListState: LazyListState,
    private val me: User?,
    private val onSeeSuggestedPeople: () -> Unit,
) {
    @Composable
    @OptIn(coil.annotation.ExperimentalCoilApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
    operator fun invoke(pagerCtx: PagerScope, pageIndex: Int) {
        when (pageIndex) {
            // Reading token.value and muted.value here means a change to either recomposes this
            // page with the new tokenId and muted values. The page also gets a setter for the same
            // muted holder, so toggling on one page shows on the others.
            0 -> GlobalFeeds(
                listState = globalFeedListState,
                viewModel = viewModel,
                onProfileClick = onProfileClick,
                onShowSingleFeed = onShowSingleFeed,
                onMute = remember(muted) { FeedsMuteToggle(muted) },
                showError = remember(message, showDialog) { FeedsErrorState(message, showDialog) },
                token = token.value,
                navViewModel = navViewModel,
                toSearch = toSearch,
                muted = muted.value,
                videoOnClick = videoOnClick,
            )

            // FeedsSuggestedPeople is not remembered, unlike the mute and dialog callbacks, so
            // it is rebuilt on every recomposition and always carries the latest me, which may be
            // null.
            1 -> FollowingFeeds(
                listState = followingListState,
                viewModel = viewModel,
                onProfileClick = onProfileClick,
                toSuggestedPeople = FeedsSuggestedPeople(me, onSeeSuggestedPeople),
                onShowSingleFeed = onShowSingleFeed,
                onMute = remember(muted) { FeedsMuteToggleSix(muted) },
                showError = remember(message, showDialog) { FeedsErrorStateSix(message, showDialog) },
                token = token.value,
                navViewModel = navViewModel,
                toSearch = toSearch,
                muted = muted.value,
                videoOnClick = videoOnClick,
            )

            2 -> TrendingFeeds(
                listState = trendingListState,
                viewModel = viewModel,
                onProfileClick = onProfileClick,
                onShowSingleFeed = onShowSingleFeed,
                onMute = remember(muted) { { value: Boolean -> muted.value = value } },
                showError = remember(message, showDialog) {
                    { text: String, flag: Boolean ->
                        message.value = text
                        // The message text is replaced even when flag is false, so a call with
                        // ("x", false) hides the dialog but still overwrites the stored text with
                        // "x".
                        showDialog.value = flag
                    }
                },
                token = token.value,
                navViewModel = navViewModel,
                toSearch = toSearch,
                muted = muted.value,
                videoOnClick = videoOnClick,
            )
        }
    }
}
