/*
 * Holds the profile choices that the sign-up screen makes: the chosen country, state and city, the
 * chosen interests, and the look-up results the pickers list. Countries, states and cities are
 * searched on the server (a state search is scoped to the chosen country, a city search to the
 * chosen state), and interests through searchInterestRequest. Results and choices are published
 * through LiveData. The profile screens add their own members to this view model.
 */
package com.telvedex.fidle.screens.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject

import javax.inject.Inject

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
}
