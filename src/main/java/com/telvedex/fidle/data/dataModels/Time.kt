/*
 * Wraps one datetime string for kotlinx.serialization, defaulting to empty.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class Time(
    var datetime: String = ""
)
