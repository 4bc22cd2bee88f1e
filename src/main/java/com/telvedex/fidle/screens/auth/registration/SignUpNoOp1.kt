/*
 * No-argument callback object whose invocation does nothing at all.
 */
package com.telvedex.fidle.screens.auth.registration

object SignUpNoOp1 : () -> Unit {
    override fun invoke() {}
}
