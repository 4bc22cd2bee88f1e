/*
 * Holds one user's profile as a kotlinx.serialization record, with nested image and level objects;
 * every property is a mutable var, so it can be changed after decoding.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a key decodes to an empty string, zero, false or a
 * default nested object; keys match property names except is_active, which maps to isActive.
 */
@Serializable
@Entity
data class Suggestion(

    var city: String = "",

    var country: String = "",

    var current_profile_image: CurrentProfileImage = CurrentProfileImage(),

    var date_joined: String = "",

    var date_of_birth: String = "",

    var email: String = "",

    var first_name: String = "",

    var follower: Boolean = false,

    var followers_count: Int = 0,

    var following: Boolean = false,

    var following_count: Int = 0,

    var gender: String = "",

    @PrimaryKey
    var id: String = "",

    @SerialName("is_active")
    var isActive: Boolean = false,

    var last_name: String = "",

    var name: String = "",

    var state: String = "",

    var total_likes: Int = 0,

    var username: String = "",

    var level: Level = Level()
)
