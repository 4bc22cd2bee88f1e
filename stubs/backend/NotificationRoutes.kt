/*
 * The stand-in backend's notification calls (see Backend.kt), as GetBadge, the notification view
 * model and PostManager make them: the badge counts, the signed-in user's notifications (newest
 * first), reading one (which marks it read; the app's method is not known, so any of GET, POST,
 * PUT and PATCH) and marking all read (a JSON string answer, as responseObject<String> reads it).
 * It replaces the app's servers' notification endpoints; the notifications are the ones the other
 * calls left (reactions, comments, comment likes, follows).
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject

fun Routes.notificationRoutes(store: Store) {
    get("/notification-statistics/") { call ->
        val mine = store.notifications.values.filter { it.userId == call.requireUser().id }
        Reply.json(obj("unread" to mine.count { !it.read }, "total" to mine.size))
    }

    get("/user/notifications/") { call ->
        val user = call.requireUser()
        call.page(store.notifications.values.filter { it.userId == user.id }.sortedByDescending { it.id.toInt() }) { store.notificationJson(it) }
    }

    for (method in listOf("GET", "POST", "PUT", "PATCH")) {
        add(method, "/user/notifications/{id}") { call ->
            val user = call.requireUser()
            val notification = store.notifications[call.params["id"]]?.takeIf { it.userId == user.id } ?: throw notFound()
            if (!notification.read) {
                notification.read = true
                notification.modified = store.epoch()
            }
            Reply.json(store.notificationJson(notification))
        }
    }

    post("/notifications/mark-as-read") { call ->
        val user = call.requireUser()
        val unread = store.notifications.values.filter { it.userId == user.id && !it.read }
        unread.forEach {
            it.read = true
            it.modified = store.epoch()
        }
        Reply.json(toJson("${unread.size} notifications marked as read."))
    }
}

/** The keys of the app's notification Data, each "" unless the notification has it. */
private val dataKeys = listOf(
    "additionalProp1", "additionalProp2", "additionalProp3", "type", "comment_id", "post_id",
    "comment_user_id", "comment_user_username", "comment_user_image", "comment_date_created", "txn_id"
)

/** A notification as Notification reads one; image is the actor's picture (an absolute URL) or "". */
fun Store.notificationJson(notification: NotificationRecord): JsonObject = obj(
    "id" to notification.id,
    "title" to notification.title,
    "body" to notification.body,
    "type" to notification.type,
    "data" to dataKeys.associateWith { notification.data[it] ?: "" },
    "image" to notification.image,
    "date_created" to notification.created.toString(),
    "date_modified" to notification.modified.toString(),
    "is_active" to true,
    "read" to notification.read,
    "user" to notification.userId
)
