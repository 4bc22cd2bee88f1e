/*
 * The messages of one conversation for the chat screen. get(conversationId) loads the conversation's
 * messages (GET /chat/conversations/{id}/) into Room's message table, where MessageViewModel.chats
 * reads them; it returns whether a page was stored. getConversations(userId) looks up the
 * conversation with a user (GET /chat/conversations-by-user-id/?user_id=) and hands it, with its
 * last message, to the success listener.
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.MessageList
import com.telvedex.fidle.data.dataModels.MessageResult
import com.telvedex.fidle.data.room.repositories.MessageRepository
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class GetChat : KoinComponent {
    private val messageRepository: MessageRepository by inject()

    suspend fun get(conversationId: String): Boolean = withContext(Dispatchers.IO) {
        val (_, _, result) = Endpoints.GET_MESSAGES(conversationId).httpGet()
            .responseObject(MessageResult.serializer(), UrlPagingSource.json)
        val page = result.fold({ it }, { Timber.e(it); return@withContext false })
        messageRepository.insert(page.results)
        true
    }

    fun getConversations(userId: String): PostManager.PostResult<MessageList, FuelError> {
        val postResult = PostManager.PostResult<MessageList, FuelError>()
        Endpoints.GET_CONVERSATION(userId).httpGet()
            .responseObject(MessageList.serializer(), UrlPagingSource.json) { _, _, result ->
                result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
            }
        return postResult
    }
}
