/*
 * Click handler that starts a coroutine in the supplied scope to call navViewModel.showFeedMenu
 * with item.id; invoke returns at once, without waiting for that call to finish.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowFeedMenuAction(
    private val scope: CoroutineScope,
    private val navViewModel: NavViewModel,
    private val item: FeedItem
) : () -> Unit{
    override fun invoke() {
        scope.launch {
            navViewModel.showFeedMenu(item.id)
        }
    }
}
