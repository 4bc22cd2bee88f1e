/*
 * Callback object that stores each chosen CameraLens into the shared lens-toggle state through
 * its value.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.runtime.MutableState
import com.privomex.cam.config.CameraLens

class GoLiveCameraLensSetter(private val cameraLensToggle: MutableState<CameraLens?>) :
    (CameraLens) -> Unit {
    override fun invoke(cameraLens: CameraLens) {
        cameraLensToggle.value = cameraLens
    }
}
