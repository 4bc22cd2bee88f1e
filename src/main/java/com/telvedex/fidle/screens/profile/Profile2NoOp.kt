/*
 * A zero-argument callback whose invocation does nothing, for any required action slot.
 */
package com.telvedex.fidle.screens.profile

object Profile2NoOp : () -> Unit {

    override fun invoke() {

    }
}
