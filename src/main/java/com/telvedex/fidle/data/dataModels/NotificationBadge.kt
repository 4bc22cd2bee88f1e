/*
 * Serializable pair of notification counts; each defaults to zero when missing from the decoded
 * input.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class NotificationBadge(
    /*
    unread is the number of unread notifications.
    total is the total number of notifications.
     */
    var unread: Int = 0,
    var total: Int = 0
)
