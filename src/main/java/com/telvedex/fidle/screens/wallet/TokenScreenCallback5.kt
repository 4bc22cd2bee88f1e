/*
 * No-argument callback that performs no action when it is invoked.
 */
package com.telvedex.fidle.screens.wallet

object TokenScreenCallback5: () -> Unit{
    override fun invoke() {

    }

}
