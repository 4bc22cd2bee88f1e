/*
 * Backs the new post flow: sends a post through PostManager.makePost (the multipart upload of text,
 * one media Uri and the background colours), looks up locations for the location step
 * (SEARCH_LOCATION, a plain list of Location), pages the user's friends for the tag step, and keeps
 * the stored "post warning disabled" choice that hides the original-content sheet.
 */
package com.telvedex.fidle.screens.post

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import com.telvedex.fidle.data.dataModels.Friend
import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.data_utils.FriendsDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class PostViewModel @Inject constructor() : ViewModel(), KoinComponent {

    private val settings: Settings by inject()

    /** The stored choice; false until the user ticks "Do not show this again". */
    val postWarningDisabled = settings.showPostWarningDisabled.asLiveData()

    /** The locations of the last look-up, for the location step. */
    val locations = MutableLiveData<List<Location>>()

    /** The friends to tag, paged; a new flow on each loadFriends. */
    val friend = MutableLiveData<Flow<PagingData<Friend>>>()

    /** Sends the post; the upload runs in the upload service and nothing comes back here. */
    fun makePost(context: Context, token: String, content: String, media: Uri?, color: String) {
        PostManager.makePost(context, token, media, content, color)
    }

    /**
     * The screen's Post button: a plain white pair of colours goes as no colour, any other pair as
     * both values joined by a space, as PostSubmitAction sends them. The token may still be unread
     * (null), which sends none.
     */
    fun createPost(context: Context, token: String?, content: String, media: Uri?, color: List<String>) {
        makePost(
            context, token ?: "", content, media,
            if (color == listOf("#FFFFFFFF", "#FFFFFFFF")) "" else "${color[0]} ${color[1]}"
        )
    }

    /** Every location: an empty search returns all. */
    fun loadLocations() = searchLocation("")

    fun searchLocation(query: String) {
        Endpoints.SEARCH_LOCATION(query).httpGet().responseObject(
            ListSerializer(Location.serializer()), Json { ignoreUnknownKeys = true }
        ) { _, _, result ->
            result.fold({ locations.postValue(it) }, { Timber.d("location search failed ${it.message}") })
        }
    }

    fun loadFriends() {
        friend.value = Pager(PagingConfig(pageSize = 50, enablePlaceholders = false)) {
            FriendsDataSource()
        }.flow.cachedIn(viewModelScope)
    }

    fun setPostWarningDisabled() {
        viewModelScope.launch { settings.setShowPostWaringDisabled() }
    }
}
