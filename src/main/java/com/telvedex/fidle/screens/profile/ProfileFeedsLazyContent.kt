/*
 * Builds the rows of a profile feed lazy list: one row per entry of the in-memory feed list when a
 * user is present, then at most one status row chosen from the paging items' load state. Each feed
 * row's content comes from FeedItemsItemContent, which receives both the plain list and the paging
 * items along with the tab, scroll state, mute flag and callbacks. The status row is a loading
 * indicator during refresh, otherwise a loading indicator during append, otherwise an error row
 * for a refresh or append failure.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel

/**
 * Implementing Function1 over LazyListScope lets an instance be passed wherever a LazyListScope.()
 * -> Unit content builder is expected.
 */
class ProfileFeedsLazyContent(
    private val user: User?,
    private val feedList: List<FeedItem>,
    private val feedsPagingList: LazyPagingItems<FeedItem>,
    private val selectedTab: MutableState<Int>,
    private val listState: LazyListState,
    private val mutedDelegate: MutableState<Boolean>,
    private val toSearch: ((String, String) -> Unit)?,
    private val dirty1: Int,
    private val navViewModel: NavViewModel,
    private val onShowSingleFeed: (String) -> Unit,
    private val viewModel: ProfileViewModel,
    private val profileOnclick: (String) -> Unit,
    private val context: Context,
    private val onCreateNFT: (String) -> Unit,
    private val onPostStat: (String) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // With a null user no feed rows are added, but the status row below is still evaluated.
        if (user != null) {
            // Rows have no key, so they are identified by position, and the count follows feedList
            // rather than the paging items.
            scope.items(
                count = feedList.size,
                key = null,
                contentType = FeedItemsContentType(FeedItemsKey, feedList),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    FeedItemsItemContent(
                        feedList,
                        selectedTab,
                        listState,
                        feedList,
                        mutedDelegate,
                        toSearch,
                        dirty1,
                        navViewModel,
                        onShowSingleFeed,
                        viewModel,
                        feedsPagingList,
                        profileOnclick,
                        context,
                        onCreateNFT,
                        onPostStat
                    )
                )
            )
        }

        // Every branch adds at most one item, and a refresh that is loading wins over any append
        // state or error.
        when (val refresh = feedsPagingList.loadState.refresh) {
            is LoadState.Loading -> {
                scope.item(
                    key = null,
                    contentType = null,
                    content = ComposableSingletons.Profile2Kt.lambda_5
                )
            }
            else -> {
                val append = feedsPagingList.loadState.append
                when {
                    // Append loading is checked before refresh errors, so a refresh error shows
                    // nothing while an append is still loading.
                    append is LoadState.Loading -> {
                        scope.item(
                            key = null,
                            contentType = null,
                            content = ComposableSingletons.Profile2Kt.lambda_6
                        )
                    }
                    refresh is LoadState.Error -> {
                        // Errors without a message or with the "no protocol" message get no error item
                        if (refresh.error.localizedMessage != "no protocol: " && refresh.error.localizedMessage != null) {

                            scope.item(
                                key = null,
                                contentType = null,
                                content = composableLambdaInstance(
                                    769914819,
                                    true,
                                    RefreshErrorItem(refresh, feedsPagingList)
                                )
                            )
                        }
                    }
                    // Reached only when refresh is neither loading nor an error, so an append
                    // error never shows alongside a refresh error row.
                    append is LoadState.Error -> {
                        // Applies the same message filter as the refresh error branch.
                        if (append.error.localizedMessage != "no protocol: " && append.error.localizedMessage != null) {
                            scope.item(
                                key = null,
                                contentType = null,
                                content = composableLambdaInstance(
                                    -1259068540,
                                    true,
                                    AppendErrorItem(
                                        append,
                                        feedsPagingList
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

    }


}
