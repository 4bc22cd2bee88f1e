/*
 * Holds a user profile as a data class whose fields all have defaults, so a no-argument instance
 * exists and equality, copy and toString cover every field.
 */
package com.telvedex.fidle.data.dataModels

/**
 * The nested CurrentProfileImage and Level fields start from their own no-argument constructors.
 */
data class FriendProfile(
    var city: String = "",
    var country: String = "",
    var current_profile_image: CurrentProfileImage=CurrentProfileImage(),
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
    var `is_active`: Boolean = false,
    var last_name: String = "",
    var name: String = "",
    var state: String = "",
    var total_likes: Int = 0,
    var username: String = "",
    var level: Level = Level(),
)
