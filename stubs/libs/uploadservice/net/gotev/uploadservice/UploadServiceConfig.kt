/*
 * Stand-in for the upload service's global set-up (replaces net.gotev uploadservice's
 * `UploadServiceConfig`, which no registry here serves). The Application calls initialize once
 * with the notification channel that uploads post on (the Application creates that channel) and
 * whether to log each upload. notificationConfigFactory builds the notification settings that an
 * upload shows, on that channel and titled with the app's name.
 */
package net.gotev.uploadservice

import android.content.Context
import net.gotev.uploadservice.data.UploadNotificationConfig

object UploadServiceConfig {

    /**
     * Set by initialize; null until then.
     */
    @Volatile
    private var defaultNotificationChannel: String? = null

    /**
     * When true, each upload logs its request and its outcome.
     */
    @Volatile
    internal var debug: Boolean = false
        private set

    fun initialize(context: Context, defaultNotificationChannel: String, debug: Boolean) {
        this.defaultNotificationChannel = defaultNotificationChannel
        this.debug = debug
    }

    /**
     * Fails when initialize has not been called, since no channel is known then.
     */
    fun notificationConfigFactory(context: Context, uploadId: String): UploadNotificationConfig {
        val channel = checkNotNull(defaultNotificationChannel) {
            "UploadServiceConfig.initialize must be called before upload $uploadId is configured"
        }
        val title = context.applicationInfo.loadLabel(context.packageManager).toString()
        return UploadNotificationConfig(notificationChannelId = channel, title = title)
    }
}
