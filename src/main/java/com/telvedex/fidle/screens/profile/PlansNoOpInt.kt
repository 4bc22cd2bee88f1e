/*
 * Ignores the Int it receives, for slots that need an (Int) -> Unit callback.
 */
package com.telvedex.fidle.screens.profile

object PlansNoOpInt : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
