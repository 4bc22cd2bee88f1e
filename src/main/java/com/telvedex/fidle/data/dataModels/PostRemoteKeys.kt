/*
 * Paging keys of a post, one row per post: the previous and next page numbers, null at either
 * end, in the same columns as CommentRemoteKeys (postId, prevKey, nextKey).
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PostRemoteKeys(
    @PrimaryKey
    @ColumnInfo(name = "postId")
    var repoId: String = "",
    var prevKey: Int?,
    var nextKey: Int?
)
