/*
 * Opens the community group link through the Compose URI handler when invoked.
 */
package com.telvedex.fidle.navigation

import androidx.compose.ui.platform.UriHandler

class OpenTelegram(private val uriHandler: UriHandler) : () -> Unit {
    override fun invoke() { uriHandler.openUri("https://t.me/samplegroup") }
}
