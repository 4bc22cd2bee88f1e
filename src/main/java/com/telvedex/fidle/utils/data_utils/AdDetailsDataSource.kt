/*
 * A post's active promotions (GET /user/posts/{id}/active-promotions/, AdDetailModelResult). get()
 * returns them; a failed request is logged and gives an empty list.
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.AdDetailModel
import com.telvedex.fidle.data.dataModels.AdDetailModelResult
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AdDetailsDataSource {
    suspend fun get(postId: String): List<AdDetailModel> = withContext(Dispatchers.IO) {
        val (_, _, result) = Endpoints.ACTIVE_PROMOTED_POST(postId).httpGet()
            .responseObject(AdDetailModelResult.serializer(), UrlPagingSource.json)
        result.fold({ it.results }, { Timber.e(it); emptyList() })
    }
}
