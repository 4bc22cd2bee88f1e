/*
 * Comments click handler that passes the video's id to the supplied callback.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.VideoFeedItem

internal class ShowCommentsAction(
    private val onShowComment: (String) -> Unit,
    private val videoItem: VideoFeedItem
) : () -> Unit {
    override fun invoke() {
        onShowComment(videoItem.id)
    }
}
