/*
 * The stand-in backend's chat calls that the app's build makes (see Backend.kt): sending a message
 * to a user by username, POST /chat/{username}/send/ (PostManager.sendChat: JSON text, parent_id
 * and story_id, as a story reply sends it, or multipart text and media), which finds or starts the
 * one-to-one conversation, and the chat list GET /chat/conversations/ (MessageMediator), the
 * caller's conversations with the latest message first. It replaces those of the app's servers'
 * chat endpoints; every answer is computed from the Store.
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject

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
        val conversation = store.conversations.values.find { it.participants.toSet() == setOf(user.id, receiver.id) }
            ?: ConversationRecord(store.newId(), listOf(user.id, receiver.id), store.epoch()).also { store.conversations[it.id] = it }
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
