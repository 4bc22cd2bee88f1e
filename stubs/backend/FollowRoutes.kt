/*
 * The stand-in backend's follow and people calls (see Backend.kt), as PostManager.follow and the
 * follow and search data sources make them: following (a toggle), a user's followers and the users
 * they follow, the people suggested to follow, and the people search GET /users/?search=. It
 * replaces the app's servers' follow and user search endpoints. Lists leave out users either side
 * blocked, and every user is shown relative to the caller (follower/following). follow answers a
 * JSON string, as the app's responseObject<String> reads it.
 */
package stubs.backend

fun Routes.followRoutes(store: Store) {
    // registered before authRoutes, whose GET /users/{id}/ would take /users/ with an empty id
    get("/users/") { call ->
        val search = call.query["search"].orEmpty().trim()
        val people = store.users.values.filter { user ->
            store.visible(call.user, user) && (
                search.isEmpty() || user.username.contains(search, ignoreCase = true) ||
                    "${user.firstName} ${user.lastName}".contains(search, ignoreCase = true)
                )
        }
        call.page(people) { store.suggestionJson(it, call.user) }
    }

    post("/users/{id}/follow/") { call ->
        val user = call.requireUser()
        val other = store.users[call.params["id"]]?.takeIf { store.visible(user, it) } ?: throw notFound()
        if (other === user) throw HttpError(400, obj("detail" to "You cannot follow yourself."))
        // a follow from a promoted post names that post, which must be the followed user's
        val promotedPost = call.field("promoted_post_id").trim()
        if (call.flag("promoted") == true && store.posts[promotedPost]?.userId != other.id) {
            throw invalid("promoted_post_id", "Invalid pk \"$promotedPost\" - object does not exist.")
        }
        if (store.follows.remove(user.id to other.id)) {
            Reply.json(toJson("You unfollowed ${other.username}."))
        } else {
            store.follows += user.id to other.id
            store.notify(other, user, "New follower", "${user.username} started following you.", "follow", mapOf("comment_user_id" to user.id, "comment_user_username" to user.username))
            Reply.json(toJson("You followed ${other.username}."))
        }
    }

    get("/users/{id}/followers/") { call ->
        val user = store.users[call.params["id"]] ?: throw notFound()
        val followers = store.follows.filter { it.second == user.id }.reversed().mapNotNull { store.users[it.first] }
        call.page(followers.filter { store.visible(call.user, it) }) { store.suggestionJson(it, call.user) }
    }

    get("/users/{id}/following/") { call ->
        val user = store.users[call.params["id"]] ?: throw notFound()
        val following = store.follows.filter { it.first == user.id }.reversed().mapNotNull { store.users[it.second] }
        call.page(following.filter { store.visible(call.user, it) }) { store.suggestionJson(it, call.user) }
    }

    get("/users-suggestion/") { call ->
        val viewer = call.user
        // people the caller does not follow yet, those followed by the most people first
        val people = store.users.values.filter { other ->
            other !== viewer && store.visible(viewer, other) && (viewer == null || !store.follows(viewer.id, other.id))
        }.sortedByDescending { other -> store.follows.count { it.second == other.id } }
        call.page(people) { store.suggestionJson(it, viewer) }
    }
}
