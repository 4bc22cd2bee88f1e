/*
 * One conversation of the chat list as the server sends it and the messageList table keeps it: the
 * participants (the user and the peers), the unread count, whether it is a group, when it was
 * created and its last message.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class MessageList(
    @PrimaryKey
    var id: String = "",
    var participants: List<User> = emptyList(),
    var unread_count: Int = 0,
    var is_group: Boolean = false,
    var created_at: String = "",
    var last_message: Message = Message(),
)
