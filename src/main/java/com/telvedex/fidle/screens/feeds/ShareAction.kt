/*
 * Share click handler that builds a plain-text send intent carrying a post link made from the
 * video id. It wraps the intent in a system chooser with no title and starts it.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.content.Intent
import com.telvedex.fidle.data.dataModels.VideoFeedItem

internal class ShareAction(
    private val context: Context,
    private val videoItem: VideoFeedItem
) : () -> Unit {
    override fun invoke() {
        // Inside apply, id refers to the video item's id.
        videoItem.apply {
            var shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://videoapp.example/posts/$id")
            shareIntent.type = "text/plain"
            shareIntent = Intent.createChooser(shareIntent, null)
            context.startActivity(shareIntent)
        }
    }
}
