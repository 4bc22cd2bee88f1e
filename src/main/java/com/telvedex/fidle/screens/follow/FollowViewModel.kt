/*
 * Holds the paged follower, following and suggestion streams for the follow screen, each published
 * through LiveData as a Flow of PagingData. Suggestions are built when the model is created, while
 * followers and followings stay null until their loader is called with a user id. Every loader
 * builds a fresh Pager whose flow is cached in the model's scope, so loaded pages outlive
 * recomposition and configuration changes.
 */
package com.telvedex.fidle.screens.follow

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
import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.data_utils.FollowerDataSource
import com.telvedex.fidle.utils.data_utils.FollowingDataSource
import com.telvedex.fidle.utils.data_utils.SuggestionDataSource
import com.github.kittinunf.fuel.core.FuelError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FollowViewModel @Inject constructor() : ViewModel() {

    val followers = MutableLiveData<Flow<PagingData<Follower>>>()

    val suggestions = MutableLiveData<Flow<PagingData<Suggestion>>>()

    val followings = MutableLiveData<Flow<PagingData<Following>>>()

    val me = MutableLiveData<User>()

    /**
     * Runs once per model instance, so suggestions never need an explicit load call.
     */
    init {
        getAllSuggestions()
    }

    /**
     * The state is remembered by the calling composition, not stored in the model, so the scroll
     * position lasts only as long as that call site.
     */
    @Composable
    fun listState(): LazyListState = rememberLazyListState()

    fun follow(userId: String, promoted: Boolean = false, postId: String = ""): PostManager.PostResult<String, FuelError> =
        PostManager.follow(userId, promoted, postId)

    fun getThisFollowers(userId: String) {
        // Each call replaces the published flow, so observers must collect the new value, and the
        // previous Pager's cache is not reused.
        followers.value = Pager(
            config = PagingConfig(
                pageSize = 100,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                FollowerDataSource(userId)
            }
        ).flow.cachedIn(viewModelScope).cachedIn(viewModelScope)
    }

    private fun getAllSuggestions() {
        suggestions.value = Pager(
            config = PagingConfig(
                pageSize = 100,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                SuggestionDataSource()
            }
        ).flow.cachedIn(viewModelScope).cachedIn(viewModelScope)
    }

    fun getThisFollowing(userId: String) {
        // Unlike the other two loaders, placeholders are on here, so collectors may see null items
        // for positions that are not yet loaded.
        followings.value = Pager(
            config = PagingConfig(
                pageSize = 100,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                FollowingDataSource(userId)
            }
        ).flow.cachedIn(viewModelScope).cachedIn(viewModelScope)
    }
}
