/*
 * Holds one comment, its author and its nested replies, which are themselves Comment values and so
 * form a tree.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts input where any key is absent.
 */
@Serializable
@Entity
data class Comment(
    var postId: String = "",
    var content: String = "",
    @PrimaryKey
    var id: String = "",
    var parent: String = "",
    @ColumnInfo(name = "commentTime")
    @SerialName("date_created") var timestamp: String = "",
    @SerialName("likes_count") var like_count: Int = 0,
    var user: User = User(),
    var has_liked: Boolean = false,
    var children: List<Comment> = emptyList()
)
