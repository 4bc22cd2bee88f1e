/*
 * Holds one feed post as kotlinx.serialization decodes it: its author, attached media, reaction
 * state and counts of likes, shares, views and comments.
 */
package com.telvedex.fidle.data.dataModels

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoFeedItem(
    var content: String = "",

    @SerialName("liked")
    var has_liked: Boolean = false,

    @SerialName("reaction")
    var emoji: String = "",

    var id:String="",
    @SerialName("is_shared")
    var isShared: Boolean = false,
    var likes_count: Int = 0,
    @SerialName("media")
    var medias: List<Media> = emptyList(),
    var parent: String = "",
    var share_count: Int = 0,
    var views_count: Int = 0,
    @SerialName("date_created")
    var timestamp: String = "",
    var date_modified:String="",
    @SerializedName("cid")
    var cId:String="",
    @SerializedName("verify_hash")
    var verify_hash:String="",
    var user: User = User(),
    var worth:String?=null,
    var comments_count:Int=0,
    var color:String?=null,
    @SerialName("is_promoted")
    var isPromoted:Boolean=false,
    @SerialName("is_nft")
    var isNft:Boolean=false


)
