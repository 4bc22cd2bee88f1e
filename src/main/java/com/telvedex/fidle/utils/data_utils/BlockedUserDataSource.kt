/*
 * The users the signed-in user has blocked, page by page (GET /user/blocked-users).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.SuggestionResult
import com.telvedex.fidle.utils.Endpoints

class BlockedUserDataSource :
    UrlPagingSource<SuggestionResult, Suggestion>(Endpoints.GET_BLOCKED_USERS, SuggestionResult.serializer()) {
    override fun read(page: SuggestionResult) = page.results to page.next
}
