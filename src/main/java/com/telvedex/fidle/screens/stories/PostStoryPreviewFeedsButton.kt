/*
 * Draws the feeds icon button. A click logs the pending posts, then passes the whole current list
 * and the context to the view model's postStories.
 */
package com.telvedex.fidle.screens.stories

import android.content.Context
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import timber.log.Timber

@Composable
internal fun postStoryPreviewTrailingIcon(
    viewModel: StoryViewModel,
    context: Context,
    toFeeds: () -> Unit,
    posts: List<StoryPostList>
) {
        IconButton(onClick = {
            Timber.d("about to post: ${posts}")
            viewModel.postStories(context, posts)
            toFeeds()
        }) {
            FeedsIcon()
        }
    }
