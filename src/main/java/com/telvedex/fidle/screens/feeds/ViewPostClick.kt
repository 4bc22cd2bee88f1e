/*
 * Click handler that opens a single post, but only for a caller with a token.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.Transformer

internal class ViewPostClick(
    private val token: String?,
    private val showError: (toLogin: String, shouldShowError: Boolean) -> Unit,
    private val onShowSingleFeed: (String) -> Unit,
    private val feed: FeedItem,
) : () -> Unit {
    override fun invoke() {
        // A null or empty token stops navigation and asks the caller to show a login prompt. The
        // prompt reads "view this post".
        if (token.isNullOrEmpty())
            showError("view this post", true)
        else {
            // The comment_id entry is written before navigation, so it is already set when the
            // single-feed screen opens.
            Transformer
                .put(
                    "comment_id",
                    ""
                )
            onShowSingleFeed(feed.id)
        }
    }

}
