/*
 * Builds the rows of a comment list inside a lazy list. Each loaded comment gets a reply row, and
 * one status row follows, chosen from the paging load state. Each comment row gets a reply
 * callback, a profile action that collapses the bottom sheet and navigates, and an action that
 * stores the comment in replyingState for the surrounding screen. The rows read the paging items
 * by index on every invoke.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.screens.feeds.ReplyItem
import com.telvedex.fidle.ui.ErrorItem
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingNextPageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class CommentsListContent(
    private val lazyComments: LazyPagingItems<Comment>,
    private val token: State<String>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val replyingState: MutableState<Comment>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Indexes lazyComments from the end, so loaded [a, b, c] shows c, b, a. Indexing
        // lazyComments lets the paging items request more pages.
        val count = lazyComments.itemCount
        lazyListScope.items(count) { index ->
            val comment = lazyComments[count - 1 - index] ?: return@items
            // A new LikeCommentAction is created per row, bound to that row's comment and the shared
            // paging items.
            ReplyItem(
                item = comment,
                likeOnclick = LikeCommentAction(
                    token = token,
                    message = message,
                    showDialog = showDialog,
                    navViewModel = navViewModel,
                    comment = comment,
                    lazyComments = lazyComments
                ),
                profileOnclick = {
                    scope.launch {
                        // collapse suspends, so it runs in scope, and navigation starts without
                        // waiting for it.
                        bottomSheetScaffoldState.bottomSheetState.collapse()
                    }
                    navController.navigate("follower/${comment.user.id}")
                },
                replyOnclick = {
                    replyingState.value = comment
                }
            )
        }

        with(lazyListScope) { lazyComments.apply {
            // Only the first matching branch runs. Refresh loading outranks append loading, and
            // both outrank errors: a refresh Error with append Loading shows only the next-page
            // loader.
            when {
                loadState.refresh is LoadState.Loading -> {
                    item {
                        LoadingItem()
                    }
                }
                loadState.append is LoadState.Loading -> {
                    item {
                        LoadingNextPageItem()
                    }
                }

                loadState.refresh is LoadState.Error -> {
                    val e = lazyComments.loadState.refresh as LoadState.Error
                    item {
                        Timber.d(e.error.localizedMessage)
                        // An error whose message is exactly "no protocol: " adds an empty row. Any
                        // other error shows its message with a retry that calls the paging retry.
                        if (e.error.localizedMessage != "no protocol: ") {
                            // The refresh error fills the list's viewport, while the append error
                            // below takes normal row height.
                            ErrorItem(
                                message = e.error.localizedMessage ?: e.error.toString(),
                                modifier = Modifier.fillParentMaxSize(),
                                onRetry = { retry() }
                            )
                        }
                    }
                }
                loadState.append is LoadState.Error -> {
                    val e = lazyComments.loadState.append as LoadState.Error
                    item {
                        Timber.d(e.error.localizedMessage)
                        if (e.error.localizedMessage != "no protocol: ") {
                            ErrorItem(
                                message = e.error.localizedMessage ?: e.error.toString(),
                                onRetry = { retry() }
                            )
                        }
                    }
                }
            }
        }
        }

    }
}
