/*
 * Builds the contents of a lazy column from a paged list of comments, followed by one status row.
 * The class acts as the LazyListScope lambda. Invoke first emits every loaded comment, read through
 * the paging items by index, giving each one three reply actions built from the shared token,
 * dialog, navigation, bottom-sheet and replying state. It then checks the paging load state and
 * appends either a spinner or an error item with a retry button. The checks stop at the first
 * match, so at most one status row follows the replies.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.screens.feeds.ReplyItem
import com.telvedex.fidle.ui.ErrorItem
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

private class AppNavHostLazyListContent(
    private val lazyComments: LazyPagingItems<Comment>,
    private val token: State<String>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val replying: MutableState<Comment>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope): Unit = with(lazyColumn) {
        // Reversing the indices puts the last loaded comment first: loaded items a, b, c are
        // shown as c, b, a.
        lazyColumn.items(
            count = lazyComments.itemCount
        ) { index ->
            val reply = lazyComments[lazyComments.itemCount - 1 - index] ?: return@items
            ReplyItem(
                item = reply,
                LikeCommentAction(
                    token = token,
                    message = message,
                    showDialog = showDialog,
                    navViewModel = navViewModel,
                    comment = reply,
                    lazyComments = lazyComments,
                ),
                OpenFollowerProfile(
                    scope = scope,
                    navController = navController,
                    comment = reply,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                ),
                SetReplyingComment(comment = reply, replying = replying),
            )
        }

        when {
            // The branch order sets the priority. While a refresh is loading, the append state is
            // never checked, so a spinner shows even if an append has failed.
            lazyComments.loadState.refresh is LoadState.Loading -> {
                item {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                }

            }
            // This branch is reached only when no refresh is loading, so the spinner appears after
            // the replies while the next page loads.
            lazyComments.loadState.append is LoadState.Loading -> {
                item {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                }
            }
            // The cast only repeats the check above. Retry asks the paging list to run the failed
            // load again.
            lazyComments.loadState.refresh is LoadState.Error -> {
                val e = lazyComments.loadState.refresh as LoadState.Error
                item {
                    ErrorItem(
                        message = e.error.localizedMessage ?: e.error.toString(),
                        onClickRetry = { lazyComments.retry() }
                    )
                }
            }
            lazyComments.loadState.append is LoadState.Error -> {
                val e = lazyComments.loadState.append as LoadState.Error
                item {
                    // Every append failure is logged, including the one that the check below keeps
                    // off the screen.
                    Timber.d(e.error.localizedMessage)
                    // No error item is shown for the "no protocol" failure
                    if (e.error.localizedMessage != "no protocol: ") {
                        ErrorItem(
                            message = e.error.localizedMessage ?: e.error.toString(),
                            onClickRetry = { lazyComments.retry() }
                        )
                    }
                }
            }

        }
    }
}
