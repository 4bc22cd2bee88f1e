/*
 * The story row: one (the latest) story per user, page by page (GET /user/single-stories-per-user/).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.data.dataModels.StoriesResponse
import com.telvedex.fidle.utils.Endpoints

class StoriesDataSource :
    UrlPagingSource<StoriesResponse, Stories>(Endpoints.GET_STORIES, StoriesResponse.serializer()) {
    override fun read(page: StoriesResponse) = page.results to page.next
}
