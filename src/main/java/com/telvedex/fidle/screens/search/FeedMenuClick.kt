/*
 * Click handler that asks the navigation view model to show the feed menu for this post's id.
 */
package com.telvedex.fidle.screens.search

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

class FeedMenuClick(
    private val navViewModel: NavViewModel,
    private val feed: FeedItem
) : () -> Unit {
    override fun invoke() {
        navViewModel.showFeedMenu(feed.id)
    }
}
