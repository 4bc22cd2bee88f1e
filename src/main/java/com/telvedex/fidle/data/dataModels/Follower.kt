/*
 * Holds one follower's profile as a mutable record that kotlinx.serialization can encode and
 * decode.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode to empty, zero or false values. Property
 * names match their keys except isActive, which maps to "is_active".
 */
@Serializable
@Entity
data class Follower(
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
    @ColumnInfo(name = "userId")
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
