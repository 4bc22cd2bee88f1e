/*
 * Sends an HTTP GET for the query to the location search endpoint and hands the JSON reply,
 * decoded as a list of Location, to a handler bound to the view model.
 */
package com.telvedex.fidle.screens.promoteScreen

import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import kotlinx.serialization.builtins.ListSerializer

internal class SearchLocationsCoroutine(
    private val query: String,
    private val model: BoostPostViewModel

) {

    /**
     * Returns at once, because Fuel runs the request asynchronously and calls the handler later.
     */
    fun search() {
        // Each call builds a new Json instance from jsonConfig and a new handler for the same view
        // model.
        Endpoints.SEARCH_LOCATION(query)
            .httpGet()
            .responseObject(
                ListSerializer(Location.serializer()),
                kotlinx.serialization.json.Json(builderAction = jsonConfig),
                LocationResultHandler(model)
            )
    }


}
