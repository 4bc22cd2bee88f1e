/*
 * No-argument callback that does nothing when invoked.
 */
package com.telvedex.fidle.screens.post

internal object NewPostFlowTagItemNoOp : () -> Unit {
    override fun invoke() {}
}
