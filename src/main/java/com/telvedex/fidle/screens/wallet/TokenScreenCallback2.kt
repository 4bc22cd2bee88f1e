/*
 * Callback that takes a String and ignores it; invoking it does nothing.
 */
package com.telvedex.fidle.screens.wallet

object TokenScreenCallback2: (String) -> Unit{
    override fun invoke(it: String) {

    }

}
