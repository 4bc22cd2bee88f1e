/*
 * Callback with no arguments whose invoke body is empty, so calling it does nothing.
 */
package com.telvedex.fidle.screens.wallet

object TokenScreenCallback4: () -> Unit{
    override fun invoke() {

    }

}
