/*
 * Maps the two lenses to CameraX's default front and back camera selectors.
 */
package com.privomex.cam.config

import androidx.camera.core.CameraSelector

public sealed class Lens(public val type: CameraSelector) {
    public object Front : Lens(CameraSelector.DEFAULT_FRONT_CAMERA)
    public object Back : Lens(CameraSelector.DEFAULT_BACK_CAMERA)
}
