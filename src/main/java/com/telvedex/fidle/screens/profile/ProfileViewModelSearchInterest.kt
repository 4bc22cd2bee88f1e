/*
 * Sends a GET request for interests matching the query. The decoded list of Interest objects, or
 * the failure, goes to an InterestResponseHandler that holds this view model.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

fun ProfileViewModel.searchInterestRequest(query: String) {
    // Fuel runs this asynchronously, so the function returns before the handler sees any result,
    // and unknown JSON keys are ignored.
    Endpoints.SEARCH_INTERESTS(query).httpGet().responseObject(
        ListSerializer(Interest.serializer()),
        Json { ignoreUnknownKeys = true },
        InterestResponseHandler(this)
    )
}
