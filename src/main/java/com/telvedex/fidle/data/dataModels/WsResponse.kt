/*
 * Pairs a type string with MessageList entries; only data has no default, so decoding requires it.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class WsResponse(
    var type: String = "",
    var data:  List<MessageList>
)
