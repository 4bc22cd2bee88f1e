/*
 * Stores nullable prevKey and nextKey integers for a repoId, the only field with a default.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FeedRemoteKeys(
    @PrimaryKey
    @ColumnInfo(name = "feedId")
    var repoId:String="",
    var prevKey:Int?,
    var nextKey:Int?
)
