/*
 * Holds one feed post as kotlinx.serialization decodes it: its author, attached media, reaction
 * state and counts of likes, shares, views and comments.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "feedData")
data class VideoFeedItem(
    var content: String = "",

    @SerialName("liked")
    var has_liked: Boolean = false,

    @SerialName("reaction")
    var emoji: String = "",

    @PrimaryKey
    var id:String="",
    @SerialName("is_shared")
    var isShared: Boolean = false,
    var likes_count: Int = 0,
    @SerialName("media")
    @ColumnInfo(name = "media")
    var medias: List<Media> = emptyList(),
    var parent: String = "",
    var share_count: Int = 0,
    var views_count: Int = 0,
    @SerialName("date_created")
    @ColumnInfo(name = "createdAt")
    var timestamp: String = "",
    var date_modified:String="",
    @SerializedName("cid")
    var cId:String="",
    @SerializedName("verify_hash")
    var verify_hash:String="",
    @Embedded(prefix = "user")
    var user: User = User(),
    var worth:String?=null,
    var comments_count:Int=0,
    var color:String?=null,
    @SerialName("is_promoted")
    var isPromoted:Boolean=false,
    @SerialName("is_nft")
    var isNft:Boolean=false,
    // What VideoFeedDao.clearAll matches with `metaData not like :following`; no field of the
    // server's JSON fills it.
    var metaData: String = ""
)
