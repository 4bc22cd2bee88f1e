/*
 * One user's followers, page by page (GET /users/{id}/followers/, FollowerResult pages).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.data.dataModels.FollowerResult
import com.telvedex.fidle.utils.Endpoints

class FollowerDataSource(userId: String) :
    UrlPagingSource<FollowerResult, Follower>(Endpoints.THIS_USER_FOLLOWER(userId), FollowerResult.serializer()) {
    override fun read(page: FollowerResult) = page.results to page.next
}
