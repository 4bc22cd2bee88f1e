/*
 * Fills a lazy column from paged comments: it adds one reply row per loaded comment, or an
 * empty-state item, then at most one trailing status item. Each row routes navigation through
 * NavReplyLambda, profile taps to the author's id, and reply taps into the shared replying state.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.feeds.ReplyItem
import com.telvedex.fidle.ui.ErrorItem

import timber.log.Timber

/**
 * Adds the comment rows to the lazy column it is called in, so it can run wherever a lazy column
 * content block is built.
 */
fun LazyListScope.CommentListItems(
    commentPagingItems: LazyPagingItems<Comment>,
    navViewModel: NavViewModel,
    profileOnClick: (String) -> Unit,
    focusedComment: MutableState<Comment>
) {
    val lazyColumn = this
    val lazyComments = commentPagingItems
    val replying = focusedComment
    if (lazyComments.itemSnapshotList.isEmpty()) {
        lazyColumn.item {
            EmptyContent()
        }
    } else {
        // Indexes lazyComments from the end, so loaded a, b, c shows c first; indexing the paging
        // items lets them request more pages.
        val count = lazyComments.itemCount
        // Every row gets a null content type because ItemsDefaultKey ignores its argument.
        lazyColumn.items(
            count,
            contentType = { index -> ItemsDefaultKey(lazyComments.peek(count - 1 - index)) }) { index ->
            val comment = lazyComments[count - 1 - index] ?: return@items
            // A reply tap stores this comment in replying, and a profile tap passes the id of
            // the comment's user.
            ReplyItem(
                comment,
                StaggeredGridLikeAction(
                    navViewModel,
                    comment,
                    lazyComments
                ),
                { profileOnClick(comment.user.id) }, { replying.value = comment }
            )
        }
    }
    when {
        // Only the first matching branch runs, so a refresh in progress hides an append
        // spinner and any error item.
        lazyComments.loadState.refresh is LoadState.Loading -> {
            lazyColumn.item {
                Items.IndeterminateProgressBar(isDisplayed = true)
            }
        }
        lazyComments.loadState.append is LoadState.Loading -> {
            lazyColumn.item {
                Items.IndeterminateProgressBar(isDisplayed = true)
            }
        }
        lazyComments.loadState.refresh is LoadState.Error -> {

            val e = lazyComments.loadState.refresh as LoadState.Error
            lazyColumn.item {
                Timber.d(e.error.localizedMessage)
                // An error whose message equals exactly this text still takes an item slot but
                // draws nothing; other errors fill the parent with a retry button.
                if (e.error.localizedMessage != "no protocol: ") {
                    ErrorItem(
                        e.error.localizedMessage ?: "",
                        modifier = Modifier
                            .fillParentMaxSize(),
                        onClickRetry = { lazyComments.retry() }
                    )
                }
            }
        }
        lazyComments.loadState.append is LoadState.Error -> {
            val e = lazyComments.loadState.append as LoadState.Error
            lazyColumn.item {
                Timber.d(e.error.localizedMessage)
                // Append errors show a compact retry row after the comments instead of filling
                // the parent.
                if (e.error.localizedMessage != "no protocol: ") {
                    ErrorItem(
                        e.error.localizedMessage ?: "",
                        onClickRetry = { lazyComments.retry() }
                    )
                }
            }
        }
    }
}
