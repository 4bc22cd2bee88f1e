/*
 * One row of the home feed lists: the post drawn by FeedsItemNew. A tap on the author gives
 * function the author's id, a tap on the post gives onShowSingleFeed the post's id. A null item
 * (a paging placeholder) draws nothing.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.Composable
import com.telvedex.fidle.data.dataModels.FeedItem

@Composable
fun FeedItemCard(
    feedItem: FeedItem?,
    function: (String) -> Unit,
    onShowSingleFeed: (String) -> Unit
) {
    if (feedItem != null) {
        FeedsItemNew(
            item = feedItem,
            postOnclick = { onShowSingleFeed(feedItem.id) },
            profileOnclick = { function(feedItem.user.id) }
        )
    }
}
