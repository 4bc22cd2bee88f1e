/*
 * Describes one story record that kotlinx.serialization can encode and decode.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode to these defaults.
 */
@Serializable
data class Stories(
    var content: String = "",
    var date_created: String = "",
    var id: String = "",
    var media: Media = Media(),
    var user: User = User(),
    var views_count: Int = 0
)
