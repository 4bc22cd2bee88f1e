/*
 * Stand-in for the upload service's notification settings (replaces net.gotev uploadservice's
 * `data.UploadNotificationConfig`, which no registry here serves). One value describes the
 * notification that a MultipartUploadRequest shows while it sends and once it ends: the channel it
 * is posted on, its title, and the text shown during the upload, after a success and after an
 * error.
 */
package net.gotev.uploadservice.data

class UploadNotificationConfig(
    val notificationChannelId: String,
    val title: String,
    val progressMessage: String = "Uploading",
    val successMessage: String = "Upload complete",
    val errorMessage: String = "Upload failed"
)
