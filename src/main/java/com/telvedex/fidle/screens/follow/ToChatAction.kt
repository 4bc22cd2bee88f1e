/*
 * Opens a chat with a followed person. It copies the Following record field by field into a
 * FriendProfile, stores that under the key "person" in Transformer, then calls toChat.
 */
package com.telvedex.fidle.screens.follow

import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.utils.Transformer

class ToChatAction(private val data: Following, private val toChat: () -> Unit): () -> Unit {
    override fun invoke() {
        // Stored before toChat is called, so the entry is already in place when navigation starts;
        // any reader must use the same "person" key.
        Transformer.put(
            "person",
            FriendProfile(
                city = data.city,
                country = data.country,
                current_profile_image = data.current_profile_image,
                date_joined = data.date_joined,
                date_of_birth = data.date_of_birth,
                email = data.email,
                first_name = data.first_name,
                follower = data.follower,
                followers_count = data.followers_count,
                gender = data.gender,
                id = data.id,
                is_active = data.isActive,
                last_name = data.last_name,
                name = data.name,
                following = data.following,
                following_count = data.following_count,
                total_likes = data.total_likes,
                username = data.username,
                level = data.level
            )
        )
        // Runs only after the put above has completed.
        toChat()
    }
}
