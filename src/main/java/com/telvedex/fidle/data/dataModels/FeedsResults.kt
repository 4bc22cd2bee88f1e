/*
 * Holds one decoded page of feed items, with a count and next and previous page strings.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when a field is absent; the JSON key results fills feedItems.
 */
@Serializable
data class FeedsResults(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    @SerialName("results")
    var feedItems: List<FeedItem> = emptyList()
)
