/*
 * Holds the profile choices that the sign-up screen makes: the chosen country, state and city, the
 * chosen interests, and the look-up results the pickers list. Countries, states and cities are
 * searched on the server (a state search is scoped to the chosen country, a city search to the
 * chosen state), and interests through searchInterestRequest. Results and choices are published
 * through LiveData. The profile screens add their own members to this view model: the signed-in
 * user (me), the user's own posts and saved posts as paged flows, the NFT collections, the level
 * list with the level upgrade, liking a post and logging out. The user, the posts and the levels
 * are fetched on first read, so a screen that never reads them sends no request.
 */
package com.telvedex.fidle.screens.profile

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
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.data.dataModels.CollectionsResult
import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.Level
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.data_utils.FeedsDataSource
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent

import timber.log.Timber

class ProfileViewModel @Inject constructor() : ViewModel(), KoinComponent {

    val country = MutableLiveData<Country>()
    val state = MutableLiveData<Country>()
    val city = MutableLiveData<Country>()

    /**
     * The interests chosen so far; the sign-up sheet writes the whole list at once.
     */
    val interest = MutableLiveData<List<Interest>>()

    /**
     * The last country, state or city search result, and the last interest search result.
     */
    val locations = MutableLiveData<List<Country>>()
    val interests = MutableLiveData<List<Interest>>()

    /**
     * Runs the look-up that the picker type names: "Country", "State", "City" or "Interest". Any
     * other type searches nothing.
     */
    fun search(type: String, query: String) {
        when (type) {
            "Country" -> getCountries(query)
            "State" -> getStates(query)
            "City" -> getCities(query)
            "Interest" -> searchInterest(query)
        }
    }

    /**
     * Stores a picked location as the country, state or city that the picker type names.
     */
    fun selectLocation(type: String, location: Country) {
        when (type) {
            "Country" -> chooseCountry(location)
            "State" -> chooseState(location)
            "City" -> chooseCity(location)
        }
    }

    fun chooseCountry(state: Country) {
        country.value = state
    }

    fun chooseState(state: Country) {
        this.state.value = state
    }

    fun chooseCity(city: Country) {
        this.city.value = city
    }

    fun setInterest(interests: List<Interest>) {
        interest.value = interests
    }

    fun getCountries(query: String) {
        getLocations(Endpoints.GET_COUNTRIES(query))
    }

    /**
     * States of the chosen country; with no country chosen the id in the path is empty.
     */
    fun getStates(query: String) {
        getLocations(Endpoints.GET_STATES(country.value?.id ?: "", query))
    }

    /**
     * Cities of the chosen state; with no state chosen the id in the path is empty.
     */
    fun getCities(query: String) {
        getLocations(Endpoints.GET_CITIES(state.value?.id ?: "", query))
    }

    fun searchInterest(query: String) {
        searchInterestRequest(query)
    }

    /**
     * The answer is a plain JSON array of Country; on failure the last list stays.
     */
    private fun getLocations(url: String) {
        url.httpGet().responseObject(
            ListSerializer(Country.serializer()),
            Json { ignoreUnknownKeys = true }
        ) { _, _, result ->
            result.fold(
                { locations.postValue(it) },
                { Timber.e(it.localizedMessage) }
            )
        }
    }

    /**
     * The signed-in user, from GET /auth/users/me/ on first read; updateMe replaces it.
     */
    val me: MutableLiveData<User> by lazy {
        MutableLiveData<User>().also { me -> AuthManager.getUser().addOnSuccessListener { me.postValue(it) } }
    }

    fun updateMe(user: User) {
        me.postValue(user)
    }

    /**
     * The state is remembered by the calling composition, as FollowViewModel's is.
     */
    @Composable
    fun listState(): LazyListState = rememberLazyListState()

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun pagerSate(): PagerState = rememberPagerState()

    /**
     * The signed-in user's own posts (GET_MY_POSTS) and saved posts (GET_SAVED_POSTS), paged.
     */
    val feed: LiveData<Flow<PagingData<FeedItem>>> by lazy { MutableLiveData(pages(Endpoints.GET_MY_POSTS)) }
    val savedPost: LiveData<Flow<PagingData<FeedItem>>> by lazy { MutableLiveData(pages(Endpoints.GET_SAVED_POSTS)) }

    private fun pages(url: String): Flow<PagingData<FeedItem>> =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) { FeedsDataSource(url) }
            .flow.cachedIn(viewModelScope)

    /**
     * The user's NFT collections; empty until a list arrives.
     */
    val collectionList = MutableLiveData<List<Collections>>(listOf())

    /**
     * The collections that username owns (the first page of GET_COLLECTION) into collectionList;
     * on failure the last list stays.
     */
    fun getCollection(username: String) {
        if (username.isEmpty()) return
        Endpoints.GET_COLLECTION(username).httpGet().responseObject(
            CollectionsResult.serializer(),
            Json { ignoreUnknownKeys = true }
        ) { _, _, result ->
            result.fold({ collectionList.postValue(it.results) }, { Timber.e(it) })
        }
    }

    /**
     * The levels (GET /levels/) on first read, lowest rank first as the server sends them.
     */
    val levelList: LiveData<List<Level>> by lazy {
        MutableLiveData<List<Level>>().also { levels -> AuthManager.levels().addOnSuccessListener { levels.postValue(it) } }
    }

    /**
     * After an upgrade the signed-in user is fetched again (AuthManager.getUser stores it), so the
     * screens that read it show the new level.
     */
    fun upgradeLevel(levelId: String): AuthManager.AuthResult<String, FuelError> {
        val authResult = AuthManager.AuthResult<String, FuelError>()
        AuthManager.upgradeLevel(levelId)
            .addOnSuccessListener { AuthManager.getUser(); authResult.onSuccess(it) }
            .addOnFailureListener { authResult.onFailure(it) }
        return authResult
    }

    fun likePost(postId: String, emoji: String): PostManager.PostResult<String, FuelError> = PostManager.like(postId, emoji)

    /**
     * Logs out on the server; AuthManager then clears the stored session.
     */
    suspend fun logout(): AuthManager.AuthResult<Boolean, FuelError> = AuthManager.logOut()

    /**
     * Sends the location ids and the interests (comma-joined) as the profile update.
     */
    fun updateUser(city: String, state: String, country: String, interests: String): AuthManager.AuthResult<User, FuelError> =
        AuthManager.updateUser(city, state, country, interests)
}
