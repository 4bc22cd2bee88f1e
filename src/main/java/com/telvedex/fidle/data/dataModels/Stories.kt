/*
 * Describes one story record that kotlinx.serialization can encode and decode.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode to these defaults.
 */
@Serializable
@Entity
data class Stories(
    var content: String = "",
    var date_created: String = "",
    @PrimaryKey
    var id: String = "",
    var media: Media = Media(),
    @Embedded(prefix = "user")
    var user: User = User(),
    var views_count: Int = 0
)
