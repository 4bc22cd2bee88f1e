/*
 * Wraps one Message, which is required when decoding because it has no default.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class WSMessage(
    var message : Message
)
