/*
 * Holds a notification payload together with its destination string to.
 */
package com.telvedex.fidle.screens.notification

import com.telvedex.fidle.screens.chats.NotificationData

class PushNotification(
    val data: NotificationData,
    val to: String
)
