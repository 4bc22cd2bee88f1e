/*
 * Same paged shape as MessageListResult, except that its results hold Message items.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Any missing field falls back to zero, an empty string or an empty list.
 */
@Serializable
data class MessageResult(
    var count : Int = 0,
    var next : String = "",
    var previous : String = "",
    var results : List<Message> = listOf()
)
