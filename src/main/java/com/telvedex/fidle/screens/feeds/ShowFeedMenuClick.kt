/*
 * Click handler that opens the feed menu for this post through NavViewModel. A null or empty token
 * shows the "view post" login prompt instead.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

internal class ShowFeedMenuClick(
    private val token: String?,
    private val showError: (toLogin: String, shouldShowError: Boolean) -> Unit,
    private val navViewModel: NavViewModel,
    private val feed: FeedItem,
) : () -> Unit {
    override fun invoke() {
        if (token.isNullOrEmpty())
            showError("view post", true)
        else
            navViewModel.showFeedMenu(feed.id)
    }

}
