/*
 * Click handler that stores item.comments_count in Transformer under "CommentCount", then calls
 * showComment with item.id, so the count is stored before that call runs.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.utils.Transformer

class CommentCountAction(
    private val item: FeedItem,
    private val navViewModel: NavViewModel
) : () -> Unit {
    override fun invoke() {
        Transformer.put("CommentCount", item.comments_count)
        navViewModel.showComment(item.id)
    }
}
