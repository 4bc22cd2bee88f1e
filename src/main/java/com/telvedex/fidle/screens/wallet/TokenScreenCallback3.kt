/*
 * Callback that accepts a String argument and has no effect when invoked.
 */
package com.telvedex.fidle.screens.wallet

object TokenScreenCallback3: (String) -> Unit{
    override fun invoke(it: String) {
    }

}
