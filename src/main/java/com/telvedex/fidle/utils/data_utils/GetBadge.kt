/*
 * The notification badge: how many of the user's notifications are unread, and how many there are
 * (GET /notification-statistics/). A blocking call, made off the main thread; a failed request
 * throws its FuelError.
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.NotificationBadge
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject

class GetBadge {
    fun getNotification(): NotificationBadge =
        Endpoints.GET_NOTIFICATION_BADGE.httpGet()
            .responseObject(NotificationBadge.serializer(), UrlPagingSource.json).third.get()
}
