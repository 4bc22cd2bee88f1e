/*
 * Supplies the search screen's paged data: a media feed read through the database's feed DAO, and
 * people and post results for a query. Each is a Pager flow cached in viewModelScope, so
 * collectors share the loaded pages until the view model is cleared. Liking a post is passed on to
 * PostManager.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.data_utils.SearchPeopleDataSource
import com.telvedex.fidle.utils.data_utils.SearchPostDataSource
import com.github.kittinunf.fuel.core.FuelError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchViewModel @Inject constructor() : ViewModel(), KoinComponent {


    /**
     * Koin resolves this lazily on first access, so the feed's source factory triggers the lookup
     * only when paging starts.
     */
    val database: FidleDataBase by inject()
    /**
     * Loads 200 items per page with placeholders off; the lambda runs again whenever the Pager
     * needs a fresh PagingSource, such as after invalidation.
     */
    val feed = MutableLiveData(Pager(
        PagingConfig(
            pageSize = 200,
            enablePlaceholders = false
        )
    ) {
        database.feedDao().mediaFeeds()
    }.flow.cachedIn(viewModelScope).cachedIn(viewModelScope))

    @Composable
    fun listState(): LazyListState = rememberLazyListState()

    fun likePost(postId: String, emoji: String): PostManager.PostResult<String, FuelError> = PostManager.like(postId, emoji)

    /**
     * Each call creates a new Pager and cached flow for the query, loading 20 items per page.
     */
    fun searchPeople(query: String ): Flow<PagingData<Suggestion>> =
        Pager(
            PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            )
        ) {
            SearchPeopleDataSource(query)
        }.flow.cachedIn(viewModelScope).cachedIn(viewModelScope)


    /**
     * Uses the same paging setup as searchPeople, but the pages come from SearchPostDataSource for
     * the query.
     */
    fun searchPost(query: String): Flow<PagingData<FeedItem>> =
        Pager(
            PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            )
        ) {
            SearchPostDataSource(query)
        }.flow.cachedIn(viewModelScope).cachedIn(viewModelScope)


}
