/*
 * Serializable page of Follower results; any absent field falls back to zero, an empty string or
 * an empty list.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class FollowerResult(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<Follower> = listOf()
)
