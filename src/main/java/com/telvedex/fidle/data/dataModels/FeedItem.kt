/*
 * Holds one feed post read from JSON, with its text, author, media, counters and flags; every
 * property is mutable and has a default, so a payload that lacks any key still decodes.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization reads only SerialName, so cId and verify_hash, which carry Gson's
 * SerializedName, map to keys named like the properties; Gson in turn ignores SerialName.
 */
@Serializable
@Entity
data class FeedItem(
    var content : String = "" ,
    @SerialName("liked")
    var has_liked : Boolean = false ,
    @SerialName("reaction")
    var emoji : String = "" ,
    @PrimaryKey
    var id : String = "" ,
    @SerialName("is_shared")
    var isShared : Boolean = false ,
    @ColumnInfo(name = "likes")
    var likes_count : Int = 0,
    @SerialName("media")
    @ColumnInfo(name = "mediaContent")
    var medias : List<Media> = emptyList(),
    var parent : String = "" ,
    var share_count : Int = 0,
    var views_count : Int = 0,
    @SerialName("date_created")
    @ColumnInfo(name = "createdOn")
    var timestamp : String = "" ,
    var date_modified : String = "" ,
    @SerializedName("cid")
    var cId : String = "" ,
    @SerializedName("verify_hash")
    var verify_hash : String = "" ,
    @Embedded(prefix = "user")
    var user : User = User() ,
    var worth : String = "" ,
    var comments_count : Int = 0,
    var color : String = "" ,
    @SerialName("is_promoted")
    var isPromoted : Boolean = false,
    @SerialName("is_nft")
    var isNft : Boolean = false,
    // How many times the post was saved, what the feed card's post taps are gated on.
    var saved_count : Long = 0,
    // Whether the viewer saved the post, what the profile's saved list keeps a post on.
    @SerialName("is_saved")
    var isSaved : Boolean = false,
    // The post's hash and its author's display name, as the trending card reads them.
    var hash : String = "" ,
    var display_name : String = ""
) {
    /** A post whose hash was written on chain (Polygon) carries its verify_hash. */
    fun isPolyPost(): Boolean = verify_hash.isNotEmpty()
}
