/*
 * The signed-in user's boosted posts, page by page (GET /user/boosted-posts/).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.BoostPost
import com.telvedex.fidle.data.dataModels.BoostedModel
import com.telvedex.fidle.utils.Endpoints

class BoostPostDataSource :
    UrlPagingSource<BoostedModel, BoostPost>(Endpoints.GET_BOOST_POST_ACTIVITIES, BoostedModel.serializer()) {
    override fun read(page: BoostedModel) = page.results to page.next
}
