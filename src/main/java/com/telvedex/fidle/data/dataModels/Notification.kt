/*
 * Models one notification that kotlinx.serialization can decode and Android can pass between
 * components as a Parcelable.
 */
package com.telvedex.fidle.data.dataModels

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only data lacks a default, so every construction or decoded input must supply it.
 */
@Serializable
@Parcelize
@Entity
data class Notification(
    var body: String = "",
    var data: Data,
    var date_created: String = "",
    var date_modified: String = "",
    @PrimaryKey
    var id: String = "",
    var image: String = "",
    var is_active: Boolean = false,
    var read: Boolean = false,
    var title: String = "",
    var type: String = "",
    var user: String = ""
) : Parcelable
