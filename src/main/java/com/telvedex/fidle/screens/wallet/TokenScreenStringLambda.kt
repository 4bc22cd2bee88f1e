/*
 * Private string callback whose invoke ignores its argument and does nothing.
 */
package com.telvedex.fidle.screens.wallet

private object TokenScreenStringLambda : (String) -> Unit {
    override fun invoke(input: String) {
    }
}
