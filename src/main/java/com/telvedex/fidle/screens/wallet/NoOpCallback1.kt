/*
 * Singleton () -> Unit callback; invoking it has no effect.
 */
package com.telvedex.fidle.screens.wallet

object NoOpCallback1 : Function0<Unit> {
    override fun invoke() {}
}
