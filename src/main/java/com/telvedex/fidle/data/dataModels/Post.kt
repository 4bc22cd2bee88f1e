package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Post(
    var content: String = "",
    var has_liked: Boolean = false,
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
