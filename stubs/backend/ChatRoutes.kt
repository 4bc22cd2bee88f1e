/*
 * The stand-in backend's chat calls that the app's build makes (see Backend.kt): sending a message
 * to a user by username, POST /chat/{username}/send/ (PostManager.sendChat: JSON text, parent_id
 * and story_id, as a story reply sends it, or multipart text and media), which finds or starts the
 * one-to-one conversation, and the chat list GET /chat/conversations/ (MessageMediator), the
 * caller's conversations with the latest message first; a new conversation's first message (POST
 * /chat/conversations/), a conversation's messages, the conversation with a user (GetChat) and
 * marking a conversation read (POST /chat/{id}/mark-as-read/), which the chat websocket
 * (wss://.../websocket/chat/?token=, chatSocket) does too. It replaces those of the app's servers'
 * chat endpoints; every answer is computed from the Store.
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

fun Routes.chatRoutes(store: Store) {
    post("/chat/{username}/send/") { call ->
        val user = call.requireUser()
        val receiver = store.userByUsername(call.params.getValue("username")) ?: throw notFound()
        if (receiver === user) throw HttpError(400, obj("detail" to "You cannot message yourself."))
        if (!store.visible(user, receiver)) throw HttpError(403, obj("detail" to "You cannot message this user."))
        val multipart = call.headers["Content-Type"].orEmpty().startsWith("multipart/")
        val text = (if (multipart) call.parts["text"]?.text else call.field("text"))?.trim() ?: ""
        val media = if (multipart) call.upload(store, "chat") else null
        if (text.isEmpty() && media == null) throw invalid("text", "This field may not be blank.")
        val storyId = if (multipart) "" else call.field("story_id").trim()
        if (storyId.isNotEmpty() && store.stories[storyId]?.userId != receiver.id) {
            throw invalid("story_id", "Invalid pk \"$storyId\" - object does not exist.")
        }
        val conversation = store.conversationOf(user, receiver)
        val parentId = if (multipart) "" else call.field("parent_id").trim()
        if (parentId.isNotEmpty() && store.messages[parentId]?.conversationId != conversation.id) {
            throw invalid("parent_id", "Invalid pk \"$parentId\" - object does not exist.")
        }
        val message = MessageRecord(store.newId(), conversation.id, user.id, text, listOfNotNull(media), storyId, parentId, store.epoch())
        store.messages[message.id] = message
        Reply.json(store.messageJson(message, user), 201)
    }

    get("/chat/conversations/") { call ->
        val user = call.requireUser()
        val mine = store.conversations.values.filter { user.id in it.participants }
            .mapNotNull { conversation -> store.messages.values.lastOrNull { it.conversationId == conversation.id }?.let { conversation to it } }
            .sortedByDescending { (_, last) -> last.id.toInt() }
        call.page(mine) { (conversation, last) -> store.conversationJson(conversation, last, user) }
    }

    // a new conversation with its first message (PostManager.sendMessage): multipart content and
    // participants, the peer's id; it answers the conversation
    post("/chat/conversations/") { call ->
        val user = call.requireUser()
        val receiver = store.users[call.parts["participants"]?.text?.trim()] ?: throw invalid("participants", "This field is required.")
        if (receiver === user || !store.visible(user, receiver)) throw HttpError(403, obj("detail" to "You cannot message this user."))
        val text = call.parts["content"]?.text?.trim() ?: ""
        if (text.isEmpty()) throw invalid("content", "This field may not be blank.")
        val conversation = store.conversationOf(user, receiver)
        val message = MessageRecord(store.newId(), conversation.id, user.id, text, emptyList(), "", "", store.epoch())
        store.messages[message.id] = message
        Reply.json(store.conversationJson(conversation, message, user), 201)
    }

    // a conversation's messages (GetChat.get), newest first
    get("/chat/conversations/{id}/") { call ->
        val user = call.requireUser()
        val conversation = call.conversation(store, user)
        call.page(store.messages.values.filter { it.conversationId == conversation.id }.reversed(), 100) { store.messageJson(it, user) }
    }

    // the caller's conversation with a user (GetChat.getConversations), or 404 if they have none
    get("/chat/conversations-by-user-id/") { call ->
        val user = call.requireUser()
        val conversation = store.conversations.values.find { it.participants.toSet() == setOf(user.id, call.query["user_id"]) } ?: throw notFound()
        val last = store.messages.values.lastOrNull { it.conversationId == conversation.id } ?: throw notFound()
        Reply.json(store.conversationJson(conversation, last, user))
    }

    // marks the peer's messages in a conversation read (PostManager.readChat)
    post("/chat/{id}/mark-as-read/") { call ->
        val user = call.requireUser()
        Reply.json(toJson("${store.readConversation(call.conversation(store, user), user)} messages marked as read."))
    }
}

/** The one-to-one conversation of two users, started if they have none. */
fun Store.conversationOf(user: UserRecord, receiver: UserRecord): ConversationRecord =
    conversations.values.find { it.participants.toSet() == setOf(user.id, receiver.id) }
        ?: ConversationRecord(newId(), listOf(user.id, receiver.id), epoch()).also { conversations[it.id] = it }

/** The conversation of the path's id if the caller takes part in it, or 404. */
private fun Call.conversation(store: Store, user: UserRecord): ConversationRecord =
    store.conversations[params["id"]]?.takeIf { user.id in it.participants } ?: throw notFound()

/** Marks the other participants' unread messages of a conversation read by reader: how many. */
fun Store.readConversation(conversation: ConversationRecord, reader: UserRecord): Int {
    val unread = messages.values.filter { it.conversationId == conversation.id && it.userId != reader.id && it.readAt == null }
    unread.forEach { it.readAt = epoch() }
    return unread.size
}

/** A conversation as MessageList reads one; the latest message goes as both last_message and recent_message. */
fun Store.conversationJson(conversation: ConversationRecord, last: MessageRecord, viewer: UserRecord): JsonObject {
    val lastJson = messageJson(last, viewer)
    return obj(
        "id" to conversation.id,
        "participants" to conversation.participants.mapNotNull(users::get).map { userJson(it, viewer) },
        "unread_count" to messages.values.count { it.conversationId == conversation.id && it.userId != viewer.id && it.readAt == null },
        "is_group" to false,
        "created_at" to conversation.created.toString(),
        "last_message" to lastJson,
        "recent_message" to lastJson
    )
}

/**
 * The chat websocket (MessageViewModel.read), or null for another path: for the user of the token
 * in the query, a frame {"event": "alert_conversation_read", "data": {"conversation_id": id}} marks
 * that conversation read. It sends nothing back.
 */
fun chatSocket(store: Store, call: Call): MockResponse? {
    if (call.path.trimEnd('/') != "/websocket/chat") return null
    val user = synchronized(store) { call.query["token"]?.let(store::userByToken) } ?: return MockResponse().setResponseCode(401)
    println("backend: websocket ${call.path} for ${user.username}")
    return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = runCatching { lenient.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
            if (frame["event"]?.jsonPrimitive?.content != "alert_conversation_read") return
            val id = runCatching { frame["data"]!!.jsonObject["conversation_id"]!!.jsonPrimitive.content }.getOrNull()
            synchronized(store) {
                store.conversations[id]?.takeIf { user.id in it.participants }?.let { store.readConversation(it, user) }
            }
        }
    })
}
