/*
 * Holds a list of Notification results with a count and next/previous strings; @Parcelize and
 * @Serializable let it be decoded from JSON and passed in Android Bundles.
 */
package com.telvedex.fidle.data.dataModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class NotificationResponse(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<Notification> = listOf()
) :
    Parcelable
