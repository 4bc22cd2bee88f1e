/*
 * The signed-in user's connections (friends), page by page (GET /user/connections/).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.FreindsResult
import com.telvedex.fidle.data.dataModels.Friend
import com.telvedex.fidle.utils.Endpoints

class FriendsDataSource :
    UrlPagingSource<FreindsResult, Friend>(Endpoints.Get_Freinds, FreindsResult.serializer()) {
    override fun read(page: FreindsResult) = page.results to page.next
}
