/*
 * A feed that pages straight from the server (FeedsResults pages of FeedItem), from the first page
 * at url: the following feed (GET_FOLLOWING_FEED) and the trending feed (TRENDING_FEED).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.FeedsResults

class FeedsDataSource(url: String) :
    UrlPagingSource<FeedsResults, FeedItem>(url, FeedsResults.serializer()) {
    override fun read(page: FeedsResults) = page.feedItems to page.next
}
