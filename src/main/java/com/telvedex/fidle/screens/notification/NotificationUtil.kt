/*
 * Posts a high-priority notification that opens MainActivity when tapped, and clears every
 * notification the app shows. sendNotification wraps the launch intent in an immutable
 * PendingIntent, decodes the logo once for both the large icon and the expanded picture, and posts
 * under one fixed ID.
 */
package com.telvedex.fidle.screens.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.R

fun NotificationManager.sendNotification(title: String, messageBody: String, applicationContext: Context) {

    val contentIntent = Intent(applicationContext, MainActivity::class.java)

    val contentPendingIntent = PendingIntent.getActivity(
        applicationContext,
        NOTIFICATION_ID,
        contentIntent,
        PendingIntent.FLAG_IMMUTABLE
    )

    val bitmapLargeIcon = BitmapFactory.decodeResource(
        applicationContext.resources,
        R.drawable.ic_fiddle_logo
    )
    val notificationStyle = NotificationCompat.BigPictureStyle()
        .bigPicture(bitmapLargeIcon)
        .bigLargeIcon(null as android.graphics.Bitmap?)

    val builder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.default_notification_channel_id)
    )
        .setSmallIcon(R.drawable.ic_fiddle_logo)
        .setContentTitle(title)
        .setContentText(messageBody)
        .setContentIntent(contentPendingIntent)
        .setStyle(notificationStyle)
        .setLargeIcon(bitmapLargeIcon)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true)

    // Reusing the fixed ID means each call replaces the notification posted before instead of
    // adding another.
    notify(NOTIFICATION_ID, builder.build())
}

/**
 * Cancels all notifications.
 */
fun NotificationManager.cancelNotifications() {
    cancelAll()
}

private const val NOTIFICATION_ID = 1
private const val FLAGS = 0
