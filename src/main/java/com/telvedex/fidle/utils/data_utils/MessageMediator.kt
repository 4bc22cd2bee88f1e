/*
 * Brings the chat list into Room, where the chat screen reads it. getAll(refresh) with a URL loads
 * that first page and replaces the stored conversations; getAll() with no URL loads the page after
 * the last one loaded and adds it, and does nothing once the server said there is no next page.
 * Returns whether a page was stored.
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.MessageListResult
import com.telvedex.fidle.data.room.repositories.MessageRepository
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MessageMediator : KoinComponent {
    private val messageRepository: MessageRepository by inject()
    private var next = ""

    suspend fun getAll(refresh: String = ""): Boolean {
        val url = refresh.ifEmpty { next }
        if (url.isEmpty()) return false
        val (_, _, result) = url.httpGet().responseObject(MessageListResult.serializer(), UrlPagingSource.json)
        val page = result.fold({ it }, { Timber.e(it); return false })
        next = page.next
        messageRepository.insertMessageList(page.results, refresh.isNotEmpty())
        return true
    }
}
