/*
 * Serializable result holding a count and a Collections list; defaults let missing fields decode.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class CollectionsResult(
    var count: Int = 0,
    var next: String = "",
    var previous: String? = null,
    var results: List<Collections> = emptyList()
)
