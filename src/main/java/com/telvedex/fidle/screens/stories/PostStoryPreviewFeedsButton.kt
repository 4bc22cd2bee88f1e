/*
 * Draws the feeds icon button. A click logs the pending posts, then passes the whole current list
 * and the context to the view model's postStories.
 */
package com.telvedex.fidle.screens.stories

import android.content.Context
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import timber.log.Timber

private class PostStoryPreviewFeedsButton(
    private val viewModel: StoryViewModel,
    private val context: Context,
    private val toFeeds: () -> Unit,
    private val posts: MutableState<List<StoryPostList>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = {
            Timber.d("about to post: ${posts.value}")
            viewModel.postStories(context, posts.value)
            toFeeds()
        }) {
            FeedsIcon()
        }
    }
}
