/*
 * Holds nullable previous and next Int page keys for a repoId; both keys have no default and must
 * always be passed.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FollowingRemoteKeys(
    @PrimaryKey
    @ColumnInfo(name = "userId")
    var repoId: String = "",
    var prevKey: Int?,
    var nextKey: Int?
)
