/*
 * Click handler that opens a single post only when a token is present, while a null or empty token
 * is reported through showError instead.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.Transformer

class ViewPostClick(private val token: String?, private val showError: (String, Boolean) -> Unit, private val onShowSingleFeed: (String) -> Unit, private val feed: FeedItem) : () -> Unit {
    override fun invoke() {
        if (token == "" || token == null) {
            showError.invoke("view this post", true)

        } else {
            // Overwrites "comment_id" with an empty string before onShowSingleFeed runs, so any
            // value put there earlier is replaced.
            Transformer.put("comment_id", "")
            onShowSingleFeed.invoke(feed.id)
        }
    }
}
