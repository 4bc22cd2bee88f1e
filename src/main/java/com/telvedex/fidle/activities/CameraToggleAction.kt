/*
 * Switches between the back and front camera lenses as a no-argument action, keeping shared
 * Compose state in step with the lens.
 */
package com.telvedex.fidle.activities

import androidx.camera.core.Camera
import androidx.compose.runtime.MutableState
import com.privomex.cam.config.CameraLens
import com.privomex.cam.utils.flashOff

class CameraToggleAction(
    private val isBackCamShown: MutableState<Boolean>,
    private val cameraLensToggle: MutableState<CameraLens?>,
    private val toggleCameraFlash: MutableState<Boolean>,
    private val camera: MutableState<Camera?>
) : () -> Unit {
    override fun invoke() {
        // The flag flips before the branch, so the branch reads the new side: false becomes true
        // and moves to the back lens.
        isBackCamShown.value = !isBackCamShown.value
        if (isBackCamShown.value) {
            cameraLensToggle.value?.toggleToBack()
        } else {
            // Only the switch to the front sets this flag and turns the flash off; null camera or
            // lens values skip their calls.
            toggleCameraFlash.value = true
            camera.value?.flashOff()
            cameraLensToggle.value?.toggleToFront()
        }
    }
}
