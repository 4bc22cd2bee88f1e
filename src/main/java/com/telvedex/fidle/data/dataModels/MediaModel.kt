/*
 * Pairs a media Uri with its added time and a video flag.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import android.net.Uri

@Entity
data class MediaModel(
    @PrimaryKey
    var uri: Uri = Uri.parse(""),
    @ColumnInfo(name = "time")
    var dateAdded: Long = 0,
    var isVideo: Boolean = false
)
