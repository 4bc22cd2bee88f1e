/*
 * Second do-nothing no-argument callback, identical in behavior to SignUpNoOp1.
 */
package com.telvedex.fidle.screens.auth.registration

object SignUpNoOp2 : () -> Unit {
    override fun invoke() {}
}
