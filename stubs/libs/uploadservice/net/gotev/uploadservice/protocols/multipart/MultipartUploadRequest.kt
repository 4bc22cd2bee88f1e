/*
 * Stand-in for the upload service's multipart request (replaces net.gotev uploadservice's
 * `protocols.multipart.MultipartUploadRequest`, which no registry here serves). The caller names
 * the URL, then sets the HTTP method, headers, text parameters and files, and startUpload sends
 * one multipart/form-data request with OkHttp on a background thread, the parts in the order they
 * were added, and returns the upload's id at once. A file is given as a path, or as the string of
 * a content:// or file:// Uri; a content Uri is read through the ContentResolver. With a
 * notification config, the upload shows its progress in a notification, then its success or
 * error; the response itself goes nowhere, as the callers expect none.
 */
package net.gotev.uploadservice.protocols.multipart

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.UUID
import kotlin.concurrent.thread
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadNotificationConfig
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Buffer
import okio.ForwardingSink
import okio.buffer
import okio.source

class MultipartUploadRequest(context: Context, private val serverUrl: String) {

    private val context: Context = context.applicationContext ?: context
    private var method = "POST"
    private val headers = mutableListOf<Pair<String, String>>()
    /**
     * Each part adds itself to the body when the upload runs, so file details are looked up off
     * the caller's thread.
     */
    private val parts = mutableListOf<(MultipartBody.Builder) -> Unit>()
    private var notificationConfig: ((context: Context, uploadId: String) -> UploadNotificationConfig)? = null

    fun setMethod(method: String): MultipartUploadRequest {
        this.method = method.uppercase()
        return this
    }

    fun addHeader(headerName: String, headerValue: String): MultipartUploadRequest {
        headers += headerName to headerValue
        return this
    }

    fun addParameter(paramName: String, paramValue: String): MultipartUploadRequest {
        parts += { it.addFormDataPart(paramName, paramValue) }
        return this
    }

    /**
     * A plain path or file:// Uri must name an existing file; a content:// Uri is opened only when
     * the upload runs.
     */
    @Throws(FileNotFoundException::class)
    fun addFileToUpload(filePath: String, parameterName: String): MultipartUploadRequest {
        val uri = Uri.parse(filePath)
        val file = when (uri.scheme) {
            "content" -> null
            "file" -> File(uri.path.orEmpty())
            else -> File(filePath)
        }
        if (file != null && !file.isFile) throw FileNotFoundException("No file to upload at $filePath")
        parts += { builder ->
            val body = if (file != null) fileBody(file) else contentBody(uri)
            builder.addFormDataPart(parameterName, body.first, body.second)
        }
        return this
    }

    fun setNotificationConfig(
        config: (context: Context, uploadId: String) -> UploadNotificationConfig
    ): MultipartUploadRequest {
        notificationConfig = config
        return this
    }

    /**
     * Returns the new upload's id; the request is sent on its own thread.
     */
    fun startUpload(): String {
        val uploadId = UUID.randomUUID().toString()
        val notification = notificationConfig?.invoke(context, uploadId)
        thread(name = "upload-$uploadId", isDaemon = true) { upload(uploadId, notification) }
        return uploadId
    }

    private fun upload(uploadId: String, config: UploadNotificationConfig?) {
        val notificationId = uploadId.hashCode()
        notify(notificationId, config) { it.setContentText(config?.progressMessage).setProgress(0, 0, true) }
        val outcome = try {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            parts.forEach { it(multipart) }
            val body = ProgressBody(multipart.build()) { sent, total ->
                notify(notificationId, config) {
                    it.setContentText(config?.progressMessage).setProgress(100, (sent * 100 / total).toInt(), false)
                }
            }
            val request = Request.Builder().url(serverUrl).method(method, body)
            headers.forEach { (name, value) -> request.addHeader(name, value) }
            client.newCall(request.build()).execute().use { response ->
                if (UploadServiceConfig.debug) Log.d(TAG, "upload $uploadId: $method $serverUrl -> ${response.code}")
                if (response.isSuccessful) null else "HTTP ${response.code}"
            }
        } catch (e: Exception) {
            // I/O, an unreadable Uri or a malformed URL: reported, never thrown on this thread
            e.toString()
        }
        if (outcome != null) Log.e(TAG, "upload $uploadId: $method $serverUrl failed: $outcome")
        notify(notificationId, config) {
            it.setOngoing(false).setAutoCancel(true).setProgress(0, 0, false)
                .setSmallIcon(if (outcome == null) android.R.drawable.stat_sys_upload_done else android.R.drawable.stat_notify_error)
                .setContentText(if (outcome == null) config?.successMessage else config?.errorMessage)
        }
    }

    /**
     * Posts or updates the upload's notification, if the upload has a config and the app may
     * notify.
     */
    private fun notify(id: Int, config: UploadNotificationConfig?, fill: (NotificationCompat.Builder) -> Unit) {
        if (config == null) return
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
        val builder = NotificationCompat.Builder(context, config.notificationChannelId)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(config.title)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
        fill(builder)
        NotificationManagerCompat.from(context).notify(id, builder.build())
    }

    private fun fileBody(file: File): Pair<String, RequestBody> {
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        return file.name to streamBody(type, file.length()) { file.inputStream() }
    }

    private fun contentBody(uri: Uri): Pair<String, RequestBody> {
        val resolver = context.contentResolver
        var name: String? = null
        var size = -1L
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst()) {
                if (!it.isNull(0)) name = it.getString(0)
                if (!it.isNull(1)) size = it.getLong(1)
            }
        }
        val type = resolver.getType(uri)
        val body = streamBody(type, size) {
            resolver.openInputStream(uri) ?: throw FileNotFoundException("Cannot open $uri")
        }
        // a name without an extension (e.g. a media store id) gets the one of its MIME type
        val fileName = name ?: uri.lastPathSegment ?: "file"
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
        return (if ('.' in fileName || extension == null) fileName else "$fileName.$extension") to body
    }

    private fun streamBody(type: String?, length: Long, open: () -> InputStream) = object : RequestBody() {
        override fun contentType(): MediaType? = (type ?: "application/octet-stream").toMediaTypeOrNull()
        override fun contentLength(): Long = length
        override fun writeTo(sink: BufferedSink) {
            open().source().use { sink.writeAll(it) }
        }
    }

    /**
     * Passes the body through, reporting the bytes written whenever the whole percentage moves.
     * With an unknown length there is nothing to report.
     */
    private class ProgressBody(
        private val body: RequestBody,
        private val onProgress: (sent: Long, total: Long) -> Unit
    ) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var sent = 0L
            var percent = -1L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    sent += byteCount
                    if (total > 0 && sent * 100 / total != percent) {
                        percent = sent * 100 / total
                        onProgress(sent, total)
                    }
                }
            }.buffer()
            body.writeTo(counting)
            counting.flush()
        }
    }

    private companion object {
        const val TAG = "UploadService"
        val client: OkHttpClient by lazy { OkHttpClient() }
    }
}
