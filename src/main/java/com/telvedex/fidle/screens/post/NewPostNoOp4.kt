/*
 * Empty callback object usable wherever a no-op Function0<Unit> is needed.
 */
package com.telvedex.fidle.screens.post

public object NewPostNoOp4 : Function0<Unit> {
    override public fun invoke() {
    }
}
