/*
 * Stores 0 under "screen" in Transformer, then runs the toToken callback.
 */
package com.telvedex.fidle.screens.wallet

import com.telvedex.fidle.utils.Transformer

class ToTokenWithScreenZero(
    private val toToken: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Transformer.put("screen",0)
        toToken()
    }
}
