/*
 * Holds one decoded page of video feed items with paging links.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items are read from the serialized results field, and absent fields fall back to the defaults.
 */
@Serializable
data class VideoFeedsResults(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    @SerialName(value = "results")
    var feedItems: List<VideoFeedItem> = emptyList()
)
