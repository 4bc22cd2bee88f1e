/*
 * Chooses where media files go: an app-named folder on the first external media volume, created if
 * needed, or the app's internal files directory when none exists.
 */
package com.telvedex.fidle.activities

import android.content.Context

import com.telvedex.fidle.R

import java.io.File

internal fun getOutputDirectory(context: Context): File {
    val appContext = context.applicationContext
    val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
        File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
    }
    return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
}
