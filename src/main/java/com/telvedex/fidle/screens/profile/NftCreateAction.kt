/*
 * Calls an optional callback with the feed item's id once per media whose file extension is not in
 * the video list.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem

import java.util.Locale

class NftCreateAction(private val feed: FeedItem, private val onCreateNFT: ((String) -> Unit)?): ()-> Unit {
    override fun invoke() {
        // E.g. "clip.mp4" is skipped, but two "jpg" media call back twice; a name with no dot is
        // matched whole.
        for (media in feed.medias) {
            // Video files are skipped; any other media triggers the callback
            when (media.media.split(".").last().uppercase(Locale.getDefault())) {
                "QT", "AVI", "FLV", "M4P", "M4V", "MP2", "MP4", "MOV",
                "MPE", "MPG", "MPV", "OGG", "SWF", "WMV", "MPEG", "WEBM", "AVCHD" -> continue
                else -> onCreateNFT?.invoke(feed.id)
            }
        }

    }
}
