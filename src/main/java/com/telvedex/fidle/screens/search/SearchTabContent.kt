/*
 * Forwards every argument to SearchTab, unwrapping the search text from its shared MutableState.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.utils.Settings

@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
@Composable
internal fun AnimatedVisibilityScope.SearchTabContent(searchViewModel: SearchViewModel,
    dataStore: Settings, navViewModel: NavViewModel, listState: LazyListState,
    initialPage: Int, profileOnclick: (String) -> Unit,
    onShowSinglePost: (String) -> Unit, onLogin: () -> Unit,
    toSearch: ((String, String) -> Unit)?,
    searchTextDelegate: MutableState<String>) {
    // Reading .value here subscribes this composable to the text, so each edit recomposes it and
    // SearchTab receives the new plain string.
    SearchTab(searchViewModel, dataStore, searchTextDelegate.value, navViewModel, listState, initialPage,
        profileOnclick, onShowSinglePost, onLogin, toSearch)
}
