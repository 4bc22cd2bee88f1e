/*
 * Runs the optional like callback and then sets the shared plus1 state to 1; VideoLikeClickAction
 * below is the video feed's like button.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.VideoFeedItem
import kotlinx.coroutines.CoroutineScope

class LikeClickAction(
    private val likeOnclick: (() -> Unit)?,
    private val plus1: MutableState<Int>,
) : () -> Unit {

    override fun invoke() {
        likeOnclick?.invoke()
        // This runs even when the callback is null, and repeated taps leave the value at 1.
        plus1.value = 1
    }
}

/**
 * Click handler for the like button. It flips the local checked state, then sends a like request
 * for the video with a reaction string. A success listener refreshes the feed, and a failure
 * listener shows the error.
 */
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
