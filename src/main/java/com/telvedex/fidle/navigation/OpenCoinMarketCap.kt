/*
 * No-argument callback that opens a fixed coin listing web page through the Compose UriHandler.
 */
package com.telvedex.fidle.navigation

import androidx.compose.ui.platform.UriHandler

class OpenCoinMarketCap(
    private val uriHandler: UriHandler
    ) : Function0<Unit> {
    override fun invoke() {
        uriHandler.openUri("https://coinmarketcap.com/currencies/fidlecoin/")
    }
}
