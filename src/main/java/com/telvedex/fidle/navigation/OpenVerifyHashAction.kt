/*
 * Opens the FeedItem's verify_hash string unchanged as a URI through the Compose UriHandler when
 * invoked.
 */
package com.telvedex.fidle.navigation

import androidx.compose.ui.platform.UriHandler
import com.telvedex.fidle.data.dataModels.FeedItem

internal class OpenVerifyHashAction(
    private val uriHandler: UriHandler,
    private val creator: FeedItem
) : () -> Unit {
    override fun invoke() {
        uriHandler.openUri(creator.verify_hash)
    }
}
