/*
 * The path of a user's profile picture, as the story viewer list reads it: the file of the user's
 * current profile image ("" when there is none).
 */
package com.telvedex.fidle.screens.stories

import com.telvedex.fidle.data.dataModels.User

internal val User.profile_photo_path: String
    get() = current_profile_image.media.media
