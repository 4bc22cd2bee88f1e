/*
 * The posts that match a search query, page by page (GET /user/feeds/?search=).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.FeedsResults
import com.telvedex.fidle.utils.Endpoints

class SearchPostDataSource(query: String) :
    UrlPagingSource<FeedsResults, FeedItem>(Endpoints.SEARCH_POST(query), FeedsResults.serializer()) {
    override fun read(page: FeedsResults) = page.feedItems to page.next
}
