/*
 * Holds one user's profile as a mutable kotlinx.serialization model, with nested profile image and
 * level objects. Some JSON snake_case keys map to camelCase properties through @SerialName, while
 * others keep the snake_case key as the property name.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object lacking any key still decodes. A missing string
 * becomes empty, a missing count becomes 0, and a missing flag becomes false.
 */
@Serializable
@Entity(tableName = "userinfo")
data class User(
    @PrimaryKey
    var id: String = "",
    var email: String = "",
    @SerialName("first_name")
    var firstName: String = "",
    @SerialName("last_name")
    var lastName: String = "",
    var username: String = "",
    var city: String = "",
    var country: String = "",
    var current_profile_image: CurrentProfileImage = CurrentProfileImage(),
    var date_joined: String = "",
    var date_of_birth: String = "",
    var gender: String = "",
    var name: String = "",
    var state: String = "",
    var follower: Boolean = false,
    var followers_count: Int = 0,
    var following: Boolean = false,
    var following_count: Int = 0,
    @SerialName("is_active")
    var isActive: Boolean = false,
    @SerialName("total_likes")
    var totalLikes: Int = 0,
    @SerialName("is_page")
    var isPage: Boolean = false,
    @SerialName("is_verified")
    var isVerified: Boolean = false,
    var level: Level = Level(),
    @SerialName("country_id")
    var countryId: String = "",
    @SerialName("state_id")
    var stateId: String = "",
    @SerialName("city_id")
    var cityId: String = "",
    var interests: String = "",
    var phone_number: String = "",
    var bio: String = "",
    @SerialName("referral_code")
    var referralCode: String = "",
)
