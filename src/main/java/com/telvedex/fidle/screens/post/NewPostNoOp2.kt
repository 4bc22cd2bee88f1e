/*
 * Empty zero-argument callback object; invoking it has no effect.
 */
package com.telvedex.fidle.screens.post

public object NewPostNoOp2 : Function0<Unit> {
    override public fun invoke() {
    }
}
