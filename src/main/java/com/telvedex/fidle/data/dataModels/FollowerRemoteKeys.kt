/*
 * Pairs a repoId with nullable previous and next Int page keys.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FollowerRemoteKeys(
    @PrimaryKey
    @ColumnInfo(name = "userId")
    var repoId: String = "",
    var prevKey: Int?,
    var nextKey: Int?
)
