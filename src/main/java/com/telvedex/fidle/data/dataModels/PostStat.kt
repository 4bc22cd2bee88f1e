/*
 * One post's statistics for a period (GET /user/posts/{id}/statistic/?period=): the total and its
 * likes, comments and views.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class PostStat(
    var total: Float = 0f,
    var likes: Float = 0f,
    var comments: Float = 0f,
    var views: Float = 0f
)
