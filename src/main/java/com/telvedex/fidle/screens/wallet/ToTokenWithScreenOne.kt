/*
 * Stores 1 under "screen" in Transformer, then runs the toToken callback.
 */
package com.telvedex.fidle.screens.wallet

import com.telvedex.fidle.utils.Transformer

class ToTokenWithScreenOne(
    private val toToken: () -> Unit,
) : () -> Unit{
    override fun invoke() {
        Transformer.put("screen",1)
        toToken()
    }
}
