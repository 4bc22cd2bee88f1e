/*
 * Describes a post as one data class that kotlinx.serialization decodes from JSON and Room stores
 * in the post table; every field has a default, so missing JSON keys still decode.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys is_shared and media fill isShared and medias, has_liked is stored in column isLiked,
 * and id is the primary key, so each stored row needs a distinct id.
 */
@Serializable
@Entity(tableName = "post")
data class Post(
    var content: String = "",
    @ColumnInfo(name = "isLiked")
    var has_liked: Boolean = false,
    @PrimaryKey
    var id: String = "",
    @SerialName("is_shared")
    var isShared: Boolean = false,
    var likes_count: Int = 0,
    @SerialName("media")
    var medias: List<Media> = listOf(),
    var parent: String = "",
    var share_count: Int = 0,
    var timestamp: String = "",
    var user: User = User(),
)
