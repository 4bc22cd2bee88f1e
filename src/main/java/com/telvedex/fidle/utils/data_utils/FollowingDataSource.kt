/*
 * The users one user follows, page by page (GET /users/{id}/following/, FollowingResult pages).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.data.dataModels.FollowingResult
import com.telvedex.fidle.utils.Endpoints

class FollowingDataSource(userId: String) :
    UrlPagingSource<FollowingResult, Following>(Endpoints.THIS_USER_FOLLOWING(userId), FollowingResult.serializer()) {
    override fun read(page: FollowingResult) = page.results to page.next
}
