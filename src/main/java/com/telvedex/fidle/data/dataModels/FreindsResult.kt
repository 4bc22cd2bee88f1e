/*
 * Holds one serializable page of Friend items, with the same count, next, previous and results
 * fields as FollowingResult.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class FreindsResult(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<Friend> = emptyList()
)
