/*
 * Zero-argument callback object whose invoke body is empty, doing nothing.
 */
package com.telvedex.fidle.screens.post

public object NewPostNoOp3 : Function0<Unit> {
    override public fun invoke() {
    }
}
