/*
 * Another singleton () -> Unit callback whose invoke does nothing.
 */
package com.telvedex.fidle.screens.wallet

object NoOpCallback2 : Function0<Unit> {
    override fun invoke() {}
}
