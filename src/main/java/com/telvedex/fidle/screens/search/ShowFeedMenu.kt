/*
 * Callback that asks the nav view model to show the feed menu for a post.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

class ShowFeedMenu(
    private val navViewModel: NavViewModel,
    private val feedItem: MutableState<FeedItem>

) : () -> Unit {
    /**
     * `feedItem` is read at invocation, so the latest post id is used.
     */
    override fun invoke() {
        navViewModel.showFeedMenu(feedItem.value.id)
    }
}
