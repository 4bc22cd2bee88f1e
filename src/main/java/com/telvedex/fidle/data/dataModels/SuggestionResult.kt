/*
 * Serializable page of Suggestion results with count, next and previous; fields absent from input
 * decode to their defaults.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionResult(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<Suggestion> = emptyList()

)
