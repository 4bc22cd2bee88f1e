/*
 * Holds a notification payload together with its destination string to.
 */
package com.telvedex.fidle.screens.notification

class PushNotification(
    val data: NotificationData,
    val to: String
)
