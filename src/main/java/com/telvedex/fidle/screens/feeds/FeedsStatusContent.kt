/*
 * Wraps the stories strip as a composable that takes an AnimatedVisibilityScope, so it can fill a
 * slot expecting that signature. The constructor captures the create-story callback, the list
 * scroll state, the paged stories, the user's own stories and the navigation model. Each
 * invocation hands them straight to StatusView.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.stories.StatusView

internal class FeedsStatusContent(
    private val onCreateStory: () -> Unit,
    private val storyListState: LazyListState,
    private val lazyStories: LazyPagingItems<Stories>,
    private val myStory: List<Stories>,
    private val navViewModel: NavViewModel
)
{
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope)
    {
        // Keep the same click callback across recompositions while onCreateStory is unchanged
        val onCreateStoryClick: () -> Unit = remember(onCreateStory) { { onCreateStory() } }
        // Only navViewModel is passed by name, so the other four arguments depend on StatusView's
        // parameter order.
        StatusView(
            onCreateStoryClick,
            storyListState,
            lazyStories,
            myStory,
            navViewModel = navViewModel
        )
    }
}
