/*
 * Opens the post's feed menu through the navigation view model, or reports a "view post" error
 * when no token is present.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

internal class ViewPostAction(
    private val token: String?,
    private val showError: (String, Boolean) -> Unit,
    private val navViewModel: NavViewModel,
    private val feed: FeedItem
) : () -> Unit {
    override fun invoke() {
        // Null and empty tokens both count as absent.
        if (token.isNullOrEmpty()) {
            showError("view post", true)
        } else {
            navViewModel.showFeedMenu(feed.id)
        }
    }
}
