/*
 * Holds a repoId with nullable prevKey and nextKey, which have no defaults, so callers must pass
 * both.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SuggestionRemoteKeys(
    @PrimaryKey
    @ColumnInfo(name = "username")
    var repoId: String = "",
    var prevKey: Int?,
    var nextKey: Int?
)
