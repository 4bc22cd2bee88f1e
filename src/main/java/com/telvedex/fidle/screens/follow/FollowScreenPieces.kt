/*
 * The pieces FollowScreen's tabs and lists call, joined to the classes beside them that hold each
 * one: the tab's click and title (TabClick, TabTitle), the login dialog's OK and Cancel on each
 * list (close it, and on OK go to login), the rows (FollowersItem, FollowingItemContent,
 * SuggestedItemContent), the empty row, the loading rows (ui.LoadingItem on a first load,
 * ui.LoadingNextPageItem on a later page) and the error rows (the first load's error fills the
 * list, a later page's sits inline, each with a retry).
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingNextPageItem
import com.telvedex.fidle.utils.Settings
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
fun tabClick(scope: CoroutineScope, pagerState: PagerState, index: Int): () -> Unit = TabClick(scope, pagerState, index)

@OptIn(ExperimentalPagerApi::class)
@Composable
fun tabTitle(index: Int, pagerState: PagerState) = TabTitle(index, pagerState)()

fun followersOkClick(showDialog: MutableState<Boolean>, onLogin: () -> Unit) = FollowersLoginConfirm(showDialog, onLogin)()

fun followersCancelClick(showDialog: MutableState<Boolean>) = FollowersDialogDismiss(showDialog)()

fun followingOkClick(showDialog: MutableState<Boolean>, onLogin: () -> Unit) = HideDialogAndLogin(showDialog, onLogin)()

fun followingCancelClick(showDialog: MutableState<Boolean>) = HideDialog(showDialog)()

fun suggestedOkClick(showDialog: MutableState<Boolean>, onLogin: () -> Unit) = SuggestedLoginDismiss(showDialog, onLogin)()

fun suggestedCancelClick(showDialog: MutableState<Boolean>) = SuggestedDismiss(showDialog)()

@Composable
fun LazyItemScope.followerItem(
    dataStore: Settings, followOnclick: (() -> Unit)?, message: MutableState<String>, showDialog: MutableState<Boolean>,
    viewModel: FollowViewModel, toChat: () -> Unit, profileOnclick: ((String) -> Unit)?, item: Follower?
) = FollowersItem(dataStore, followOnclick, message, showDialog, viewModel, toChat, profileOnclick)(this, item)

@Composable
fun LazyItemScope.followingItem(
    dataStore: Settings, followOnclick: (() -> Unit)?, message: MutableState<String>, showDialog: MutableState<Boolean>,
    viewModel: FollowViewModel, toChat: () -> Unit, profileOnclick: ((String) -> Unit)?, item: Following?
) = FollowingItemContent(dataStore, followOnclick, message, showDialog, viewModel, toChat, profileOnclick)(this, item)

@Composable
fun LazyItemScope.suggestionItem(
    dataStore: Settings, followOnclick: (() -> Unit)?, message: MutableState<String>, showDialog: MutableState<Boolean>,
    viewModel: FollowViewModel, toChat: () -> Unit, profileOnclick: ((String) -> Unit)?, item: Suggestion?
) = SuggestedItemContent(dataStore, followOnclick, message, showDialog, viewModel, toChat, profileOnclick)(this, item)

/** The row shown while a list has no item: it draws nothing. */
@Composable
fun followersEmpty() = Box(Modifier)

@Composable
fun followingEmpty() = Box(Modifier)

@Composable
fun followersLoading() = LoadingItem()

@Composable
fun followingLoading() = LoadingItem()

@Composable
fun suggestedLoading() = LoadingItem()

@Composable
fun followersAppendLoading() = LoadingNextPageItem()

@Composable
fun followingAppendLoading() = LoadingNextPageItem()

@Composable
fun suggestedAppendLoading() = LoadingNextPageItem()

@Composable
fun LazyItemScope.followersRefreshError(error: LoadState.Error, items: LazyPagingItems<Follower>) =
    FollowersFillErrorItem(error, items)(this)

@Composable
fun LazyItemScope.followersAppendError(error: LoadState.Error, items: LazyPagingItems<Follower>) =
    FollowersErrorItem(error, items)(this)

@Composable
fun LazyItemScope.followingRefreshError(error: LoadState.Error, items: LazyPagingItems<Following>) =
    FollowingFillErrorItem(error, items)(this)

@Composable
fun LazyItemScope.followingAppendError(error: LoadState.Error, items: LazyPagingItems<Following>) =
    FollowingErrorItem(error, items)(this)

@Composable
fun LazyItemScope.suggestedRefreshError(error: LoadState.Error, items: LazyPagingItems<Suggestion>) =
    SuggestedErrorFullItem(error, items)(this)

@Composable
fun LazyItemScope.suggestedAppendError(error: LoadState.Error, items: LazyPagingItems<Suggestion>) =
    SuggestedErrorInlineItem(error, items)(this)
