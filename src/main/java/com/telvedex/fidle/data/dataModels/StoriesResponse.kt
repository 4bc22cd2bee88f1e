/*
 * Holds one decoded page of Stories with total count and next/previous links; defaulted fields may
 * be absent.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class StoriesResponse (
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<Stories> = emptyList()

)
