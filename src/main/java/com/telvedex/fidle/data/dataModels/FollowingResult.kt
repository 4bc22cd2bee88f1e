/*
 * Holds one serializable page of Following items; any field missing from the input decodes to its
 * default.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class FollowingResult(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<Following> = emptyList()
)
