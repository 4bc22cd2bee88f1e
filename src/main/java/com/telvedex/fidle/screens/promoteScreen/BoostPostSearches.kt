/*
 * The boost flow's look-ups: the Json set-up and result handler that SearchLocationsCoroutine
 * uses for the location search (a plain list of Location into the view model's locations), and
 * the interest search (GET /interests/?search=, a plain list of Interest into its interests).
 * A failed look-up is logged and leaves the lists as they are.
 */
package com.telvedex.fidle.screens.promoteScreen

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import com.github.kittinunf.result.Result
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.utils.Endpoints
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import timber.log.Timber

internal val jsonConfig: JsonBuilder.() -> Unit = { ignoreUnknownKeys = true }

internal class LocationResultHandler(
    private val model: BoostPostViewModel
) : (Request, Response, Result<List<Location>, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<List<Location>, FuelError>) {
        result.fold({ model.locations.postValue(it) }, { Timber.d("location search failed ${it.message}") })
    }
}

internal fun BoostPostViewModel.searchInterestRequest(query: String) {
    Endpoints.SEARCH_INTERESTS(query).httpGet().responseObject(
        ListSerializer(Interest.serializer()), Json(builderAction = jsonConfig)
    ) { _, _, result ->
        result.fold({ interests.postValue(it) }, { Timber.d("interest search failed ${it.message}") })
    }
}
