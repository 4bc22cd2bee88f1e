/*
 * Holds one page of AdDetailModel results with a count and next/previous strings; every field
 * defaults to zero or empty, so missing keys still decode.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class AdDetailModelResult(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<AdDetailModel> = listOf()
)
