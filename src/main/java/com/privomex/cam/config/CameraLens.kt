/*
 * Contract with separate calls to switch to the front or back camera.
 */
package com.privomex.cam.config

public interface CameraLens {
    public fun toggleToFront()

    public fun toggleToBack()
}
