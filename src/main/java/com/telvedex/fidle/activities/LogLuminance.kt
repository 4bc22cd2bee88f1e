/*
 * Logs the average luminance of a camera frame by averaging every byte of the first plane, which
 * is the Y plane for YUV frames; a null image logs nothing.
 */
package com.telvedex.fidle.activities

import android.util.Log
import androidx.camera.core.ImageProxy
import com.telvedex.fidle.screens.go_live.toByteArray

object LogLuminance : (ImageProxy?) -> Unit  {
    override fun invoke(image: ImageProxy?) {
        image?.let {
            val buffer = it.planes[0].buffer
            val data = (buffer).toByteArray()
            // Kotlin bytes are signed, so the 0xFF mask turns a byte of -1 into 255 and keeps
            // every value in the range 0..255.
            val pixels = data.map { it.toInt() and 0xFF }
            val luma = pixels.average()
            Log.i("LUM", ":" + luma)
        }
    }
}
