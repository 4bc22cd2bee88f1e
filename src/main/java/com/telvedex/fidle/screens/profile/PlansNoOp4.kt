/*
 * A second callback that does nothing, for slots that need a () -> Unit.
 */
package com.telvedex.fidle.screens.profile

object PlansNoOp4 : () -> Unit {
    override fun invoke() {}
}
