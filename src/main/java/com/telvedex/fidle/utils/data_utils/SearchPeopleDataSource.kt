/*
 * The people whose name or username matches a search query, page by page (GET /users/?search=).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.SuggestionResult
import com.telvedex.fidle.utils.Endpoints

class SearchPeopleDataSource(query: String) :
    UrlPagingSource<SuggestionResult, Suggestion>(Endpoints.SEARCH_PEOPLE(query), SuggestionResult.serializer()) {
    override fun read(page: SuggestionResult) = page.results to page.next
}
