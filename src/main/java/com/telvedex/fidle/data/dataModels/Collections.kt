/*
 * Holds one collection's details as mutable strings for kotlinx serialization.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Empty-string defaults let decoding succeed when the input omits any key.
 */
@Serializable
data class Collections(
    var contract_address: String = "",
    var date_created: String = "",
    var description: String = "",
    var id: String = "",
    var name: String = "",
    var owner: String = "",
    var symbol: String = "",
    var image: String = ""
)
