/*
 * Receives Firebase Cloud Messaging callbacks and turns a message's notification payload into a
 * system notification. Tapping the notification opens MainActivity with a view intent built from
 * the message's post_id data. It always posts under the same notification id and pending-intent
 * request code, so each new message replaces the previous notification.
 */
package com.telvedex.fidle.screens.notification

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.net.toUri
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.R
import com.telvedex.fidle.utils.Transformer
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class FirebaseService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Logs only that a token arrived, not the token value.
        Timber.i("Notification token received")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Transformer.put("comment_id", "")
        // Data-only messages have no notification payload, so they post nothing.
        message.notification?.let { it ->
            Transformer.put("comment_id", "")
            // If post_id is absent, string interpolation puts the text "null" into the URI.
            val notificationIntent = Intent(
                Intent.ACTION_VIEW, "https://app.example/posts/${message.data["post_id"]}"
                    .toUri(), this, MainActivity::class.java
            ).apply {
                // Brings an existing MainActivity instance to the front instead of stacking a new
                // one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            // Builds the activity's parent back stack. FLAG_UPDATE_CURRENT with the fixed
            // REQUEST_CODE makes each new message overwrite the previous pending intent's data.
            val pendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(notificationIntent)
                getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            // Posts on the "Fidle" channel. A missing title or body is left empty.
            var builder =
                NotificationCompat.Builder(this@FirebaseService, "Fidle")
                    .setSmallIcon(R.drawable.ic_fiddle_logo)
                    .setContentTitle(it.title)
                    .setContentText(it.body)
                    .setPriority(
                        NotificationCompat.PRIORITY_HIGH
                    )
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
            val mNotificationManager =
                NotificationManagerCompat.from(this@FirebaseService)
            // The fixed id 2 means each new notification replaces the one already shown.
            mNotificationManager.notify(2, builder.build())
            Timber.tag(TAG).d("Message Notification Body: ${message.data["post_id"]}")
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
