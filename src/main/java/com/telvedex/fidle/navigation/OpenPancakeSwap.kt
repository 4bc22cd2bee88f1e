/*
 * No-argument callback that opens a fixed external swap web page through the Compose UriHandler.
 */
package com.telvedex.fidle.navigation

import androidx.compose.ui.platform.UriHandler

class OpenPancakeSwap(
    private val uriHandler: UriHandler
    ) : Function0<Unit> {
    override fun invoke() {
        uriHandler.openUri("https://pancakeswap.finance/swap")
    }
}
