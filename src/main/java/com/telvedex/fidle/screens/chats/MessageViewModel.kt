/*
 * Supplies the chat screens with paged message threads, friends and single messages, and forwards
 * chat actions to the network. Conversation and message lists come from Room paging sources, so
 * they refresh when the database changes rather than from the values that network calls return.
 * Construction starts the conversation pager and loads the current user into me. Sending, marking
 * read and the read alert are passed on to PostManager and a WebSocketService built from the
 * stored token.
 */
package com.telvedex.fidle.screens.chats

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.telvedex.fidle.data.dataModels.Friend
import com.telvedex.fidle.data.dataModels.Message
import com.telvedex.fidle.data.dataModels.MessageList
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.websocket.WebSocketService
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.data_utils.FriendsDataSource
import com.telvedex.fidle.utils.data_utils.MessageMediator
import com.github.kittinunf.fuel.core.FuelError

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class MessageViewModel @Inject constructor() : ViewModel(), KoinComponent {

    /**
     * Both are resolved through Koin on first access, not at construction.
     */
    private val db: FidleDataBase by inject()
    private val settings: Settings by inject()

    /**
     * Filled asynchronously once AuthManager.user succeeds, so it is empty until then.
     */
    val me = MutableLiveData<User>()

    private val mediator = MessageMediator()

    // MESSAGES
    val messageList = MutableLiveData<Flow<PagingData<MessageList>>>()
    // FRIENDS
    val friend = MutableLiveData<Flow<PagingData<Friend>>>()

    @NonRestartableComposable
    @Composable
    fun listState(): LazyListState = rememberLazyListState()

    init {
        getMessages()
        AuthManager.user.addOnSuccessListener { me.value = it }
    }


    // GET MESSAGES
    private fun getMessages(){
        val flow = Pager(
            PagingConfig(pageSize = 100, enablePlaceholders = false)
        ) {
            // Pager calls this factory again after each invalidation, because a PagingSource
            // cannot be reused once invalidated.
            db.messageListDao().pagingSource()
        }.flow
        // postValue lets this work from any thread, and cachedIn keeps loaded pages for as long as
        // the ViewModel lives.
        messageList.postValue(flow.cachedIn(viewModelScope).cachedIn(viewModelScope))
    }

    // GET MORE MESSAGES
    fun moreMessageList(refresh: String = "") {
        // The result of getAll is discarded, so the displayed list changes only through the Room
        // paging source in messageList.
        viewModelScope.launch(Dispatchers.IO) {
            mediator.getAll(refresh = refresh)
        }
    }

    /**
     * Sets the stored chat count to zero inside a coroutine, because the settings write runs
     * asynchronously.
     */
    fun resetCount() {
        viewModelScope.launch {
            settings.setChatCount(0)
        }
    }

    // GET FRIENDS
    fun getFriends(){
        // Each call builds a new pager and replaces friend, so collectors must pick up the new
        // flow.
        val newData = Pager(
            PagingConfig(pageSize = 50, enablePlaceholders = false),
        ) {
            FriendsDataSource()
        }.flow.cachedIn(viewModelScope).cachedIn(viewModelScope)

        newData?.let {
            // setValue requires the main thread, so this method must be called from it.
            friend.value = it
        }
    }

    // GET CHATS
    fun getChats(): Flow<PagingData<Message>> {
        // Unlike messageList, a fresh Pager is returned on every call, and placeholders are on, so
        // the list size is known before its pages load.
        return Pager(
            config = PagingConfig(
                pageSize = 100,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                db.messageDao().singleMessagePagingSource()
            }
        ).flow.cachedIn(viewModelScope)
    }

    // The chat screen's messages: one pager over the message table, kept for the ViewModel's life
    // (its getter is renamed on the JVM, where getChats() already takes that name)
    @get:JvmName("chatsFlow")
    val chats: Flow<PagingData<Message>> by lazy { getChats() }

    // SEND CHAT
    fun sendChat(content: String, userName: String, participants: List<String>): PostManager.PostResult<MessageList, FuelError> {
        // userName is not passed on, and only content and participants reach PostManager.
        return PostManager.sendMessage(content, participants)
    }

    // READ CHAT
    fun readChat(chatId: String): PostManager.PostResult<String, FuelError> {
        return PostManager.readChat(chatId)
    }

    // ALERT CONVERSATION READ
    fun read(conversationId: String) {
        // Waits for the first non-null token the flow emits and sends the alert once.
        viewModelScope.launch {
            settings.getTokenFlow().first { it != null }?.let {
                // The socket endpoint depends on the current token, and the service is resolved
                // lazily when sendMessage first touches it.
                val service: WebSocketService by inject{ parametersOf(Endpoints.CHAT_WS(it)) }
                // conversationId is placed into the JSON exactly as given, without surrounding
                // quotes.
                service.sendMessage(
                    """
                   {
                       "event": "alert_conversation_read",
                       "data": {
                           "conversation_id": $conversationId
                       }
                   }
               """.trimIndent()
                )
            }
        }
    }
}
