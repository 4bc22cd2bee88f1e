/*
 * Torch helpers on a bound CameraX Camera.
 */
package com.privomex.cam.utils

import androidx.camera.core.Camera

/** Turns the camera's torch off. */
fun Camera.flashOff() {
    cameraControl.enableTorch(false)
}
