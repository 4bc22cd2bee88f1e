/*
 * Paging keys of a post's comments, one row per post: the previous and next page numbers, null at
 * either end. CommentRemoteKeyDao reads these rows as CommentRemoteKeys, so the columns are the
 * same (postId, prevKey, nextKey).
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
