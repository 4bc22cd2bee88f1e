/*
 * Switches between the back and front cameras. It inverts the shared back-camera flag, then tells
 * the current lens toggle to switch to match; a null lens or camera makes that step do nothing.
 */
package com.telvedex.fidle.screens.go_live

import androidx.camera.core.Camera
import androidx.compose.runtime.MutableState
import com.privomex.cam.config.CameraLens
import com.privomex.cam.utils.flashOff

class GoLiveFlipCameraAction(
    private val isBackCamShown: MutableState<Boolean>,
    private val cameraLensToggle: MutableState<CameraLens?>,
    private val toggleCameraFlash: MutableState<Boolean>,
    private val cameraState: MutableState<Camera?>
) : () -> Unit {
    override fun invoke() {
        // The flag is flipped first, so the check below reads the new side.
        isBackCamShown.value = isBackCamShown.value.not()

        if (isBackCamShown.value) {
            cameraLensToggle.value?.toggleToBack()
        } else {
            // Moving to the front camera turns off the current camera's flash and sets the flash
            // toggle state to true.
            toggleCameraFlash.value = true
            cameraState.value?.flashOff()
            cameraLensToggle.value?.toggleToFront()
        }
    }
}
