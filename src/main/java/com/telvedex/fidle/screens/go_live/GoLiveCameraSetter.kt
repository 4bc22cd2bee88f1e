/*
 * Callback object that stores each Camera it receives into the shared camera state through
 * its value.
 */
package com.telvedex.fidle.screens.go_live

import androidx.camera.core.Camera
import androidx.compose.runtime.MutableState

class GoLiveCameraSetter(private val cameraState: MutableState<Camera?>) : (Camera) -> Unit {
    override fun invoke(cam: Camera) {
        cameraState.value = cam
    }
}
