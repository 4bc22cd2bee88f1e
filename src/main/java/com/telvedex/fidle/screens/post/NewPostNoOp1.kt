/*
 * Empty zero-argument callback object that does nothing when invoked.
 */
package com.telvedex.fidle.screens.post

public object NewPostNoOp1 : Function0<Unit> {
    override public fun invoke() {
    }
}
