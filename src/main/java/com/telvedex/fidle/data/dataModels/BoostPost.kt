/*
 * Carries one boosted post as a mutable serializable record: the nested Post plus its targeting,
 * schedule and audience figures.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties have defaults, so kotlinx.serialization decodes missing keys as empty strings,
 * zero or a new Post; only totalEngagement is read from a differently named key.
 */
@Serializable
data class BoostPost(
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
    @SerialName("total_engagement")
    var totalEngagement: Int = 0
)
