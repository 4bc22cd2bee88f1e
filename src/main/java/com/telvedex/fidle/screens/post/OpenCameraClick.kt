/*
 * Callback that forwards each call to the wrapped onOpenCamera function and adds nothing else.
 */
package com.telvedex.fidle.screens.post

internal class OpenCameraClick(
    private val onOpenCamera: Function0<Unit>,
) : Function0<Unit> {
    override public fun invoke() {
        onOpenCamera()
    }
}
