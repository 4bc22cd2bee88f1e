/*
 * Click handler for the like button. It flips the local checked state, then sends a like request
 * for the video with a reaction string. A success listener refreshes the feed, and a failure
 * listener shows the error.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.VideoFeedItem
import kotlinx.coroutines.CoroutineScope

internal class VideoLikeClickAction(
    private val viewModel: FeedsViewModel,
    private val videoItem: VideoFeedItem,
    private val checked: MutableState<Boolean>,
    private val lazyFeedItems: LazyPagingItems<VideoFeedItem>,
    private val scope: CoroutineScope,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The flip happens before the request reports back, so the icon changes colour at once.
        checked.value = !checked.value
        viewModel.likePost(videoItem.id, "❤")
            .addOnSuccessListener(LikeSucceededListener(lazyFeedItems))
            .addOnFailureListener(
                LikeFailureListener(scope, context)
            )
    }

}
