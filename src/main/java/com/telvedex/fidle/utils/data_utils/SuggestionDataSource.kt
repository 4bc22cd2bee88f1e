/*
 * The people suggested to the signed-in user to follow, page by page (GET /users-suggestion/).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.SuggestionResult
import com.telvedex.fidle.utils.Endpoints

class SuggestionDataSource :
    UrlPagingSource<SuggestionResult, Suggestion>(Endpoints.GET_SUGGESTIONS, SuggestionResult.serializer()) {
    override fun read(page: SuggestionResult) = page.results to page.next
}
