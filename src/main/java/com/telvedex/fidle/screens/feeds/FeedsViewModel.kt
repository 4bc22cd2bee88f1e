/*
 * The view model of the feed screens, built by Koin's appModule and by hiltViewModel() in the
 * screens. It takes no constructor arguments and pulls what it needs from Koin.
 *
 * The global feed (GET_FEED) and the video feed (GET_VIDEO_FEED) are kept in Room: moreAllFeeds and
 * moreVideoFeeds fetch a page (the given URL, or else the `next` URL of the last page fetched) into
 * the FeedItem and feedData tables, and allFeed and getVideoFeed() page over those tables. The
 * following (GET_FOLLOWING_FEED) and trending (TRENDING_FEED) feeds page straight from the server.
 * getPost and getOneVideo fetch one post (posts/{id}/) into singlePost and the one-video LiveData.
 * userFeeds pages one user's posts (GET_USER_FEED); getPostStat reads a post's statistics.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.FeedsResults
import com.telvedex.fidle.data.dataModels.PostStat
import com.telvedex.fidle.data.dataModels.VideoFeedItem
import com.telvedex.fidle.data.dataModels.VideoFeedsResults
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.room.repositories.PostRepository
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.data_utils.FeedsDataSource
import com.telvedex.fidle.utils.data_utils.UrlPagingSource
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpGet
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class FeedsViewModel @Inject constructor() : ViewModel(), KoinComponent {

    private val db: FidleDataBase by inject()
    private val postRepository: PostRepository by inject()

    /** The list states the screens keep across pages (remembered in the caller's composition). */
    @Composable
    fun listState(): LazyListState = rememberLazyListState()

    @Composable
    fun listState2(): LazyListState = rememberLazyListState()

    @Composable
    fun listState3(): LazyListState = rememberLazyListState()

    @Composable
    fun refreshState(): SwipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)

    fun likePost(postId: String, reaction: String): PostManager.PostResult<String, FuelError> =
        PostManager.like(postId, reaction)

    private val pagingConfig = PagingConfig(pageSize = 20, enablePlaceholders = false)

    val allFeed: LiveData<Flow<PagingData<FeedItem>>> = MutableLiveData(
        Pager(pagingConfig) { db.feedDao().pagingSource() }.flow.cachedIn(viewModelScope)
    )

    val followingFeed: LiveData<Flow<PagingData<FeedItem>>> = MutableLiveData(
        Pager(pagingConfig) { FeedsDataSource(Endpoints.GET_FOLLOWING_FEED) }.flow.cachedIn(viewModelScope)
    )

    val trendingFeed: LiveData<Flow<PagingData<FeedItem>>> = MutableLiveData(
        Pager(pagingConfig) { FeedsDataSource(Endpoints.TRENDING_FEED) }.flow.cachedIn(viewModelScope)
    )

    private val videoFeed: LiveData<Flow<PagingData<VideoFeedItem>>> = MutableLiveData(
        Pager(pagingConfig) { db.videoFeedDao().pagingSource() }.flow.cachedIn(viewModelScope)
    )

    fun getVideoFeed(): LiveData<Flow<PagingData<VideoFeedItem>>> = videoFeed

    /** The `next` URL of the last feed page fetched; empty once the last page is in. */
    private var nextFeed = Endpoints.GET_FEED
    private var loadingFeed = false
    private var feedJob: Job? = null

    /**
     * Fetches a page of the global feed into Room: url when given (a fresh first page), else the
     * next page. A call without url while a page is loading, or after the last page, does nothing.
     */
    fun moreAllFeeds(url: String? = null) {
        if (url == null && (loadingFeed || nextFeed.isEmpty())) return
        loadingFeed = true
        val previous = feedJob
        feedJob = viewModelScope.launch {
            previous?.cancelAndJoin()
            fetch(url ?: nextFeed, FeedsResults.serializer())?.let {
                withContext(Dispatchers.IO) { postRepository.insertFeed(it.feedItems, url != null, false) }
                nextFeed = it.next
            }
            loadingFeed = false
        }
    }

    private var nextVideo = Endpoints.GET_VIDEO_FEED
    private var loadingVideo = false
    private var videoJob: Job? = null

    /** The same for the video feed: a given url starts the table afresh. */
    fun moreVideoFeeds(url: String? = null) {
        if (url == null && (loadingVideo || nextVideo.isEmpty())) return
        loadingVideo = true
        val previous = videoJob
        videoJob = viewModelScope.launch {
            previous?.cancelAndJoin()
            fetch(url ?: nextVideo, VideoFeedsResults.serializer())?.let {
                withContext(Dispatchers.IO) { postRepository.insertVideoFeed(it.feedItems, url != null, false) }
                nextVideo = it.next
            }
            loadingVideo = false
        }
    }

    val singlePost = MutableLiveData<FeedItem>()

    /** One post (posts/{id}/), with the referral of the link that opened it, into singlePost. */
    fun getPost(postId: String, ref: String? = null) {
        if (postId.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            fetch(postUrl(postId, ref), FeedItem.serializer())?.let { singlePost.postValue(it) }
        }
    }

    private val oneVideo = MutableLiveData<VideoFeedItem>()

    fun getOneVideo(): LiveData<VideoFeedItem> = oneVideo

    /** The post the video feed was opened on, read as a video item. */
    fun getOneVideo(postId: String) {
        if (postId.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            fetch(postUrl(postId, null), VideoFeedItem.serializer())?.let { oneVideo.postValue(it) }
        }
    }

    val userFeed = MutableLiveData<Flow<PagingData<FeedItem>>>()

    /** One user's posts (GET_USER_FEED), paged straight from the server, into userFeed. */
    fun userFeeds(userId: String) {
        userFeed.value = Pager(pagingConfig, pagingSourceFactory = UserFeedSourceFactory(userId))
            .flow.cachedIn(viewModelScope)
    }

    val postStat = MutableLiveData<PostStat>()

    /** A post's statistics for period (24h, 7d, 30d, 1yr) into postStat. */
    fun getPostStat(postId: String, period: String) {
        viewModelScope.launch { com.telvedex.fidle.screens.feeds.getPostStat(postId, period, this@FeedsViewModel) }
    }

    private fun postUrl(postId: String, ref: String?) =
        "${Endpoints.POST}$postId/" + if (ref.isNullOrEmpty()) "" else "?referral=$ref"

    /** GET url decoded with serializer; a failure is logged and gives null. */
    private suspend fun <T> fetch(url: String, serializer: DeserializationStrategy<T>): T? =
        withContext(Dispatchers.IO) {
            url.httpGet().responseString().third.fold(
                { body ->
                    try {
                        UrlPagingSource.json.decodeFromString(serializer, body)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                },
                { Timber.e(it); null }
            )
        }
}
