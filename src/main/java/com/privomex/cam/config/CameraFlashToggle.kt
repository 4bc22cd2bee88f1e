/*
 * Contract with separate calls to switch the camera flash on and off.
 */
package com.privomex.cam.config

public interface CameraFlashToggle {
    public fun toggleFlashOn()
    public fun toggleFlashOff()
}
