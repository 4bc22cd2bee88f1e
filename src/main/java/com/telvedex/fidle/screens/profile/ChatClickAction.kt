/*
 * Handles a tap on the chat button. It copies the shown user field by field into a FriendProfile
 * and stores it in Transformer under "person". It then opens chat, or shows the dialog if there is
 * no token.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.Transformer

internal class ChatClickAction(
    private val user: User,
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val onChatClick: () -> Unit
) :
    () -> Unit {

    override fun invoke() {
        // The profile is stored before the token check, so it is put even when the dialog is shown
        // instead of chat.
        Transformer.put(
            "person",
            FriendProfile(
                city = user.city,
                country = user.country,
                current_profile_image = user.current_profile_image,
                date_joined = user.date_joined, date_of_birth = user.date_of_birth,
                email = user.email, first_name = user.firstName, follower = user.follower,
                followers_count = user.followers_count, following = user.following,
                following_count = user.following_count, gender = user.gender, id = user.id,
                is_active = user.isActive, last_name = user.lastName, name = user.name,
                total_likes = user.totalLikes, username = user.username, level = user.level
            )
        )
        // Null and empty tokens are handled the same way. message is set to "message" here, while
        // FollowAction uses "follow" for the same dialog.
        if (token.value.isNullOrEmpty()) {
            message.value = "message"
            showDialog.value = true
        } else {
            onChatClick()
        }
    }
}
