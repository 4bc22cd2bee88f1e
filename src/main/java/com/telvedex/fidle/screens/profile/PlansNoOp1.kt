/*
 * A callback that does nothing, for slots that need a () -> Unit.
 */
package com.telvedex.fidle.screens.profile

object PlansNoOp1 : () -> Unit {
    override fun invoke() {}
}
