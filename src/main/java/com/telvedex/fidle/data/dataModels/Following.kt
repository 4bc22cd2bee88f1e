/*
 * Holds one user profile, with follow flags and counts plus nested CurrentProfileImage and Level
 * values, as a kotlinx-serializable record whose mutable properties can be updated in place.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON lacking a key still decodes; JSON keys match property
 * names except isActive, which maps to is_active.
 */
@Serializable
@Entity
data class Following(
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
