/*
 * Loads the post that the feed menu sheet shows details of (creator, date, hash), GET
 * /posts/{id}/, into NavViewModel.singlePost. A failed request is logged and leaves the last post.
 */
package com.telvedex.fidle.navigation

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.data_utils.UrlPagingSource
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun loadFeedMenu(postId: String, navViewModel: NavViewModel) {
    val (_, _, result) = withContext(Dispatchers.IO) {
        "${Endpoints.POST}$postId/".httpGet().responseObject(FeedItem.serializer(), UrlPagingSource.json)
    }
    result.fold({ navViewModel.singlePost.postValue(it) }, { Timber.e(it) })
}
