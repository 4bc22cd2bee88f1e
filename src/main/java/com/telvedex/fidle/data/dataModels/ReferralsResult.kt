/*
 * Holds a count, next and previous strings, and a list of Referrals.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional when decoding.
 */
@Serializable
data class ReferralsResult(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<Referrals> = emptyList()
)
