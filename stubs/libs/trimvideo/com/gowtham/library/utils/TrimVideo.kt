/*
 * Stand-in for com.gowtham.library.utils.TrimVideo, which no registry here serves. It does NOT
 * trim: TrimVideo.activity(uri)...start(activity, launcher) launches TrimVideoActivity through the
 * caller's activity-result launcher, and that activity hands the same video back untrimmed with
 * RESULT_OK. getTrimmedVideoPath reads the returned video's path (here the Uri string given to
 * activity) from the result's data. The file name, trim type, bounds and seek-bar setting are
 * accepted and ignored.
 */
package com.gowtham.library.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

object TrimVideo {
    internal const val EXTRA_VIDEO = "com.gowtham.library.utils.VIDEO"
    internal const val EXTRA_TRIMMED_PATH = "com.gowtham.library.utils.TRIMMED_PATH"

    fun activity(uri: String): ActivityBuilder = ActivityBuilder(uri)

    /** The path of the video a trim result carries, or "" when there is none. */
    fun getTrimmedVideoPath(intent: Intent?): String =
        intent?.getStringExtra(EXTRA_TRIMMED_PATH) ?: ""

    class ActivityBuilder internal constructor(private val uri: String) {
        fun setFileName(fileName: String) = this

        fun setTrimType(trimType: TrimType) = this

        /** The shortest and longest clip, in seconds. */
        fun setMinToMax(min: Long, max: Long) = this

        fun setHideSeekBar(hide: Boolean) = this

        /** The launcher's callback gets TrimVideoActivity's result. */
        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(activity, TrimVideoActivity::class.java).putExtra(EXTRA_VIDEO, uri))
        }
    }
}
