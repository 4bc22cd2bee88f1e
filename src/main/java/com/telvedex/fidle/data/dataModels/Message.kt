/*
 * Models one chat message as kotlinx.serialization JSON, where each SerialName maps a wire key
 * onto a differently named property, for example "content" to chat, "user" to sender and
 * "created_at" to date_created.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding works when a key is absent: missing timestamps stay as
 * empty strings, flags as false, media as an empty list, and sender and story as freshly built
 * default objects.
 */
@Serializable
@Entity
data class Message (
    @SerialName("content")  var chat: String = "",
    @SerialName("created_at") var date_created: String = "",
    @SerialName("updated_at") var date_modified: String = "",
    @PrimaryKey
    @SerialName("id") var id: String = "",
    @SerialName("is_active") var isActive: Boolean = false,
    @SerialName("is_deleted") var isDeleted : Boolean = false,
    @SerialName("is_flagged") var isFlagged: Boolean = false,
    @SerialName("is_read") var isRead : Boolean =false,
    @SerialName("is_delivered") var isDelivered: Boolean = false,
    @SerialName("is_starred") var isStarred: Boolean = false,
    @SerialName("media") var media: List<Media> = emptyList(),
    @SerialName("read_at") var read_at: String = "",
    @SerialName("delivered_at") var delivered_at: String = "",
    @SerialName("user") var sender: User = User(),

    @SerialName("story") var story: Stories = Stories(),

    @SerialName("conversation_id") var conversationId: String = "",

    )
