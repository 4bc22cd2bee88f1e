/*
 * Holds one ad's schedule, targeting, budget and audience figures together with its Post, for
 * kotlinx.serialization to encode and decode.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding fills any missing key with an empty string, zero or a
 * blank Post, and the class can be built with no arguments.
 */
@Serializable
data class AdDetailModel (
    var date_created: String = "",
    var days_left: Int = 0,
    var end_date: String = "",
    var id: String = "",
    var interest: String = "",
    var location: String = "",
    var max_age: Int = 0,
    var min_age: Int = 0,
    var post: Post = Post(),
    var start_date: String = "",
    var status: String = "",
    var target_gender: String = "",
    var total_audience: Int = 0,
    var user: String = "",
    var goal : String = "",
    var duration : Int = 0,
    var budget : String = ""
)
