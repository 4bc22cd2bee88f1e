/*
 * Pairs a media Uri with its added time and a video flag.
 */
package com.telvedex.fidle.data.dataModels

import android.net.Uri

data class MediaModel(
    var uri: Uri = Uri.parse(""),
    var dateAdded: Long = 0,
    var isVideo: Boolean = false
)
