/*
 * Callback that writes each reported CameraLens into shared Compose state, so readers of that
 * state recompose with the new lens.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.MutableState
import com.privomex.cam.config.CameraLens

class CameraLensToggleListener( val cameraLensToggle: MutableState<CameraLens>): (CameraLens) -> Unit {
    override fun invoke(cameraLens: CameraLens) {
        cameraLensToggle.value = cameraLens
    }
}
