/*
 * Handles a comment tap: stores the item's comment count in Transformer under "CommentCount", then
 * asks NavViewModel to show comments for the item's id, so the count is stored before navigation
 * starts.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.utils.Transformer

class CommentClick(private val feed: FeedItem, private val  navViewModel: NavViewModel) : () -> Unit{
    override fun invoke() {
        Transformer.put("CommentCount", feed.comments_count)
        navViewModel.showComment(feed.id)
    }
}
