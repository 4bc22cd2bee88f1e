/*
 * Empty no-argument callback, usable wherever a () -> Unit is required.
 */
package com.telvedex.fidle.screens.wallet

object TokenScreenCallback7: () -> Unit{
    override fun invoke() {

    }

}
