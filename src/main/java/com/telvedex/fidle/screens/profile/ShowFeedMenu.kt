/*
 * Callback asking the navigation view model to open the menu for this feed item's id.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

internal class ShowFeedMenu(private val navViewModel: NavViewModel, private val feed: FeedItem) : () -> Unit {
    override fun invoke() {
        navViewModel.showFeedMenu(feed.id)
    }
}
