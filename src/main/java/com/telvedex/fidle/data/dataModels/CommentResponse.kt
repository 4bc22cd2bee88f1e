/*
 * Serializable page of comments with total count, next/previous page references and the page's
 * results.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class CommentResponse(
    var id: String = "",
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<Comment> = listOf()
)
