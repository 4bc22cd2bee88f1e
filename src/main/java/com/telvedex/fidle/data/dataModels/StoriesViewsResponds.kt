/*
 * Holds one decoded page of User results with count and next/previous links; defaulted fields may
 * be absent.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class StoriesViewsResponds(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<User> = emptyList()
)
