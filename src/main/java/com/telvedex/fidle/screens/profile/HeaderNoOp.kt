/*
 * Supplies a zero-argument callback whose invocation does nothing at all.
 */
package com.telvedex.fidle.screens.profile

object HeaderNoOp : () -> Unit {

    override fun invoke() {

    }
}
