/*
 * Holds one user's profile, combining identity, contact, location, follow relationship and
 * counters with a nested profile image and level. Every property is mutable and starts at an
 * empty, false or zero value, so a Friend can be built with no arguments.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding input that lacks a key keeps that default instead
 * of failing; CurrentProfileImage and Level must themselves be serializable for this to compile.
 */
@Serializable
data class Friend (
    var bio: String = "",
    var city: String = "",
    var city_id: String = "",
    var country: String = "",
    var country_id: String = "",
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
    var id: String = "",
    var interests: String = "",
    var is_active: Boolean = false,
    var is_page: Boolean = false,
    var is_verified: Boolean = false,
    var last_name: String = "",
    var level: Level = Level(),
    var name: String = "",
    var phone_number: String = "",
    var referral_code: String = "",
    var state: String = "",
    var state_id: String = "",
    var total_likes: Int = 0,
    var username: String = ""
)
