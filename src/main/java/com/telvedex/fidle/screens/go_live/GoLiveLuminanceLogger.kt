/*
 * Camera frame analyzer that logs the mean brightness of each frame's first plane under the tag
 * LUM, ignoring null frames.
 */
package com.telvedex.fidle.screens.go_live

import android.util.Log
import androidx.camera.core.ImageProxy

object GoLiveLuminanceLogger : (ImageProxy?) -> Unit {
    override fun invoke(proxy: ImageProxy?) {
        if (proxy == null) return
        // Masking with 0xff turns signed bytes into 0..255, so a byte of -1 counts as 255.
        val buffer = proxy.planes[0].buffer
        // Average of the unsigned bytes of the first plane
        Log.i("LUM", ":" + buffer.toByteArray().map { it.toInt() and 0xff }.average())
    }
}
