/*
 * The paging source the app's lists share: a page is fetched from a URL, and the key of the next
 * page is the absolute `next` URL the server put in the page ({count, next, previous, results}).
 * The first page comes from the URL the subclass gives; an empty `next` ends the list. Each
 * subclass names the first URL and how to read a page.
 */
package com.telvedex.fidle.utils.data_utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

abstract class UrlPagingSource<P : Any, T : Any>(
    private val firstUrl: String,
    private val pageSerializer: DeserializationStrategy<P>,
) : PagingSource<String, T>() {

    /** The page's items and its `next` URL. */
    abstract fun read(page: P): Pair<List<T>, String>

    override suspend fun load(params: LoadParams<String>): LoadResult<String, T> {
        val url = params.key ?: firstUrl
        val (_, _, result) = withContext(Dispatchers.IO) { url.httpGet().responseString() }
        return result.fold(
            { body ->
                val (items, next) = read(json.decodeFromString(pageSerializer, body))
                LoadResult.Page(items, prevKey = null, nextKey = next.ifEmpty { null })
            },
            { LoadResult.Error(it) }
        )
    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<String, T>): String? = null

    companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
