/*
 * Shows search results by passing the feed and comment paging lists, both view models and the
 * profile callback to StaggeredGrid.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.animation.ExperimentalAnimationApi::class)
@Composable
internal fun AnimatedVisibilityScope.SearchAnimatedContent(lazyFeedItems: LazyPagingItems<FeedItem>,
    lazyComments: LazyPagingItems<Comment>, searchViewModel: SearchViewModel,
    navViewModel: NavViewModel, profileOnclick: (String) -> Unit) {
    // The grid's scroll state is remembered here, so it survives recomposition but resets when
    // this content leaves composition.
    StaggeredGrid(lazyFeedItems, lazyComments, rememberLazyGridState(), searchViewModel, navViewModel,
        profileOnclick)
}
