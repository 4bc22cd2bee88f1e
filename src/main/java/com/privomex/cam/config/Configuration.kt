/*
 * Builds a CameraX ImageCapture once per composition, letting callers adjust its builder first.
 */
package com.privomex.cam.config

import androidx.camera.core.ImageCapture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberImageCapture(
    config: (ImageCapture.Builder.() -> ImageCapture.Builder)? = null
): ImageCapture {
    // Without keys, the first built instance is kept across recompositions.
    return remember {
        ImageCapture.Builder().apply {
            config?.invoke(this)
        }.build()
    }
}
