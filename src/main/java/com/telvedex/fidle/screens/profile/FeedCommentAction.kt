/*
 * Opens comments for one feed, storing its comment count in Transformer under "CommentCount"
 * before asking NavViewModel to show them.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.utils.Transformer

class FeedCommentAction(
    private val feed: FeedItem,
    private val navViewModel: NavViewModel
) : Function0<Unit> {

    override fun invoke() {
        Transformer.put("CommentCount", feed.comments_count)
        navViewModel.showComment(feed.id)
    }
}
