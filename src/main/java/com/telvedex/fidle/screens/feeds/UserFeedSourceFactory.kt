/*
 * Supplies paging sources for one user's feed, creating a new UserFeedDataSource on each call
 * because an invalidated PagingSource cannot be reused.
 */
package com.telvedex.fidle.screens.feeds

import androidx.paging.PagingSource
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.data_utils.UserFeedDataSource

internal class UserFeedSourceFactory constructor(
    private val userId:String
):()-> PagingSource<String, FeedItem> {

    override fun invoke(): PagingSource<String, FeedItem> {
        return UserFeedDataSource(userId)
    }
}
