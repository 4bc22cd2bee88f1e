/*
 * Serializable country record of id and name; defaults let either field be absent when decoding.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class Country(
    var id: String = "",
    var name: String = ""
)
