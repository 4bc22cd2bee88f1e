/*
 * The signed-in user's own stories (GET /user/my-stories/, every page). get() also keeps them in
 * the stories table, where the story screens read a user's stories, and returns them; a failed
 * request is logged and gives an empty list. It blocks on the network, so it is called off the
 * main thread.
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.data.dataModels.StoriesResponse
import com.telvedex.fidle.data.room.repositories.StoriesRepository
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class GetMyStories : KoinComponent {
    private val repo: StoriesRepository by inject()

    suspend fun get(): List<Stories> {
        val stories = try {
            fetchStories(Endpoints.GET_MY_STORIES)
        } catch (e: FuelError) {
            Timber.e(e)
            return emptyList()
        }
        repo.insertStories(stories)
        return stories
    }
}

/**
 * Every story of the paged list (StoriesResponse) at url, following each page's next URL until it
 * is empty. Blocking; a failed page throws its FuelError.
 */
internal fun fetchStories(url: String): List<Stories> {
    val stories = mutableListOf<Stories>()
    var next = url
    while (next.isNotEmpty()) {
        val page = next.httpGet()
            .responseObject(StoriesResponse.serializer(), UrlPagingSource.json).third.get()
        stories += page.results
        next = page.next
    }
    return stories
}
