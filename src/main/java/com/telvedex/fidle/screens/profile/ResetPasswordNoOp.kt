/*
 * A callback that does nothing, for any parameter that needs a () -> Unit.
 */
package com.telvedex.fidle.screens.profile

object ResetPasswordNoOp : () -> Unit {
    override fun invoke() {}
}
