/*
 * One user's posts, page by page (GET /users/{id}/posts/, FeedsResults pages of FeedItem).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.FeedsResults
import com.telvedex.fidle.utils.Endpoints

class UserFeedDataSource(userId: String) :
    UrlPagingSource<FeedsResults, FeedItem>(Endpoints.GET_USER_FEED(userId), FeedsResults.serializer()) {
    override fun read(page: FeedsResults) = page.feedItems to page.next
}
