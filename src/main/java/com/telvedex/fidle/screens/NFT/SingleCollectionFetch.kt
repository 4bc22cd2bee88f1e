/*
 * Sends an HTTP GET for one collection by id, decodes the body into Collections, and stores it in
 * the view model's singleCollection only on success; on failure that value stays as it was.
 */
package com.telvedex.fidle.screens.NFT

import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.success
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

suspend fun NFTViewModel.fetchSingleCollection(collectionId: String) {
    Endpoints.GET_SINGLE_COLLECTION(collectionId)
        .httpGet()
        .awaitObjectResult(
            KotlinxResponseDeserializer(Json { ignoreUnknownKeys = true }, serializer<Collections>()))
        .success { collection -> singleCollection.value = collection }
}
