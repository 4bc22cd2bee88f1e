/*
 * Internal no-argument callback whose invoke does nothing; one shared instance.
 */
package com.telvedex.fidle.screens.wallet

internal object TokenScreenNoOp : () -> Unit {
    override fun invoke() {
    }
}
