/*
 * Opens the app's Play Store listing through the Compose UriHandler, with fixed language and
 * country query parameters.
 */
package com.telvedex.fidle.navigation

import androidx.compose.ui.platform.UriHandler

internal class OpenPlayStoreAction(
    private val uriHandler: UriHandler,
) : () -> Unit {
    override fun invoke() {
        uriHandler.openUri("https://play.google.com/store/apps/details?id=com.telvedex.fidle&hl=en&gl=US")
    }
}
