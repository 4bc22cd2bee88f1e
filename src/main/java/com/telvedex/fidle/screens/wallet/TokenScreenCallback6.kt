/*
 * Callback taking no arguments; invoking it leaves every piece of state unchanged.
 */
package com.telvedex.fidle.screens.wallet

object TokenScreenCallback6: () -> Unit{
    override fun invoke() {

    }

}
