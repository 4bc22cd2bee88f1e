/*
 * The view model of the NFT screens (CreateNft, CreateCollection, CollectionNfts). It takes no
 * constructor arguments. me is the signed-in user (AuthManager.user). getPost loads the post to
 * mint (posts/{id}/) into singlePost; getCollection loads a user's collections (GET_COLLECTION)
 * into collectionList; getSingleCollection (GET_SINGLE_COLLECTION, fetchSingleCollection) and nfts
 * (GET_COLLECTION_NFTS) load one collection and its NFTs into singleCollection and nft.
 * createCollection and createNft send through PostManager and hand back its PostResult for the
 * screen's listeners.
 */
package com.telvedex.fidle.screens.NFT

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.data.dataModels.CollectionsResult
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.NFT
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import timber.log.Timber

class NFTViewModel @Inject constructor() : ViewModel(), KoinComponent {

    /**
     * Filled once AuthManager.user succeeds, so it is empty until then.
     */
    val me = MutableLiveData<User>()

    val singlePost = MutableLiveData<FeedItem>()

    val collectionList = MutableLiveData<List<Collections>>()

    val singleCollection = MutableLiveData<Collections>()

    val nft = MutableLiveData<List<NFT>>()

    init {
        AuthManager.user.addOnSuccessListener { me.postValue(it) }
    }

    /** The post to mint (posts/{id}/) into singlePost; on failure the last post stays. */
    fun getPost(postId: String) {
        get("${Endpoints.POST}$postId/", FeedItem.serializer()) { singlePost.postValue(it) }
    }

    /**
     * The collections that username owns (the first page of GET_COLLECTION) into collectionList.
     * An empty username (the post not loaded yet) loads nothing.
     */
    fun getCollection(username: String) {
        if (username.isEmpty()) return
        get(Endpoints.GET_COLLECTION(username), CollectionsResult.serializer()) {
            collectionList.postValue(it.results)
        }
    }

    /** One collection (GET_SINGLE_COLLECTION) into singleCollection. */
    fun getSingleCollection(collectionId: String) {
        viewModelScope.launch { fetchSingleCollection(collectionId) }
    }

    /** The NFTs of one collection (GET_COLLECTION_NFTS, a JSON array) into nft. */
    fun nfts(collectionId: String) {
        get(Endpoints.GET_COLLECTION_NFTS(collectionId), ListSerializer(NFT.serializer())) { nft.postValue(it) }
    }

    fun createCollection(name: String, symbol: String, description: String): PostManager.PostResult<String, FuelError> =
        PostManager.createCollection(name = name, description = description, symbol = symbol)

    fun createNft(postId: String, name: String, description: String, collectionId: String): PostManager.PostResult<String, FuelError> =
        PostManager.createNFT(postId, name, description, collectionId)

    /** GET url decoded with serializer, handed to onResult; a failure is logged. */
    private inline fun <reified T : Any> get(url: String, serializer: KSerializer<T>, noinline onResult: (T) -> Unit) {
        url.httpGet().responseObject(serializer, Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold(onResult, { Timber.e(it) })
        }
    }
}
