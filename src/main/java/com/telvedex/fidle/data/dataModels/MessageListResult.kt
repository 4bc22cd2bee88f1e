/*
 * A serializable page of MessageList items, with a total count and next and previous strings.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Any field missing from the input decodes to its default value.
 */
@Serializable
data class MessageListResult(
    var count : Int = 0,
    var next : String = "",
    var previous : String = "",
    var results : List<MessageList> = listOf()
)
