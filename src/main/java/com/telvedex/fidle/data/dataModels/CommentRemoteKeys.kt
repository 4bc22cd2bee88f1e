/*
 * Pairs an id with nullable previous and next page numbers for paging.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CommentRemoteKeys(
    @PrimaryKey
    @ColumnInfo(name = "postId")
    var repoId: String = "",
    var prevKey: Int?,
    var nextKey: Int?
)
