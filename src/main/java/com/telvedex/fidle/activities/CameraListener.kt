/*
 * Callback that stores the Camera it receives in shared Compose state, replacing any earlier value
 * so that readers recompose.
 */
package com.telvedex.fidle.activities

import androidx.camera.core.Camera
import androidx.compose.runtime.MutableState

class CameraListener(private val camera: MutableState<Camera>) : (Camera) -> Unit {
    override fun invoke(cam: Camera) {
        camera.value = cam
    }
}
