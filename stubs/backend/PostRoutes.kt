/*
 * The stand-in backend's post calls (see Backend.kt), as PostManager, the feed view models and
 * their data sources make them: creating a post (multipart), the feeds (all posts with ?search=,
 * the followed users' posts, trending, videos with ?post_id= first, one user's posts, the user's
 * own and saved posts), one post (which counts a view), reactions, comments and their likes, save,
 * hide and report. It replaces the app's servers' post endpoints. Feeds leave out posts the viewer
 * hid and posts of users either side blocked; anonymous calls read them too. Every answer is
 * computed from the Store; like, save, hide and comment like answer a JSON string, as the app's
 * responseObject<String> reads them.
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject

fun Routes.postRoutes(store: Store) {
    post("/posts/") { call ->
        val user = call.requireUser()
        val content = call.parts["content"]?.text?.trim() ?: ""
        val color = call.parts["color"]?.text?.trim() ?: ""
        val media = call.upload(store, "posts")
        if (content.isEmpty() && media == null) throw invalid("content", "A post needs text or a media file.")
        val post = PostRecord(store.newId(), user.id, content, color, listOfNotNull(media), store.epoch())
        store.posts[post.id] = post
        Reply.json(store.feedItemJson(post, user), 201)
    }

    get("/posts/{id}/") { call ->
        val post = call.visiblePost(store)
        call.user?.let { if (it.id != post.userId) post.viewers += it.id }
        Reply.json(store.feedItemJson(post, call.user))
    }

    get("/user/feeds/") { call ->
        val search = call.query["search"].orEmpty().trim()
        val posts = store.feed(call.user).filter { post ->
            val author = store.users.getValue(post.userId)
            search.isEmpty() || post.content.contains(search, ignoreCase = true) ||
                author.username.contains(search, ignoreCase = true) ||
                "${author.firstName} ${author.lastName}".contains(search, ignoreCase = true)
        }
        call.page(posts) { store.feedItemJson(it, call.user) }
    }

    get("/user/following-feeds/") { call ->
        // an anonymous reader follows nobody
        val viewer = call.user
        val posts = if (viewer == null) emptyList() else store.feed(viewer).filter { store.follows(viewer.id, it.userId) }
        call.page(posts) { store.feedItemJson(it, viewer) }
    }

    get("/user/trending-feeds/") { call ->
        val posts = store.feed(call.user).sortedWith(
            compareByDescending<PostRecord> { post ->
                post.reactions.size + 2 * store.comments.values.count { it.postId == post.id } + post.savedBy.size + post.viewers.size
            }.thenByDescending { it.id.toInt() }
        )
        call.page(posts) { store.feedItemJson(it, call.user) }
    }

    get("/user/videos") { call ->
        val videos = store.feed(call.user).filter { post -> post.media.any { it.extension.lowercase() in videoExtensions } }
        // opened from a post: that post comes first
        val first = call.query["post_id"]?.let(store.posts::get)?.takeIf { it in store.feed(call.user) }
        call.page(listOfNotNull(first) + (videos - setOfNotNull(first))) { store.feedItemJson(it, call.user) }
    }

    get("/users/{id}/posts/") { call ->
        val author = store.users[call.params["id"]] ?: throw notFound()
        call.page(store.feed(call.user).filter { it.userId == author.id }) { store.feedItemJson(it, call.user) }
    }

    get("/user/posts/") { call ->
        val user = call.requireUser()
        call.page(store.posts.values.filter { it.userId == user.id }.sortedByDescending { it.id.toInt() }) { store.feedItemJson(it, user) }
    }

    get("/user/saved-posts/") { call ->
        val user = call.requireUser()
        call.page(store.feed(user).filter { user.id in it.savedBy }) { store.feedItemJson(it, user) }
    }

    post("/posts/{id}/likes/") { call ->
        val user = call.requireUser()
        val post = call.visiblePost(store)
        val type = call.field("type").trim()
        if (type.isEmpty()) throw invalid("type", "This field may not be blank.")
        // the same reaction again takes it back; another one replaces it
        if (post.reactions[user.id] == type) {
            post.reactions.remove(user.id)
            Reply.json(toJson("Reaction removed."))
        } else {
            val first = user.id !in post.reactions
            post.reactions[user.id] = type
            if (first) {
                store.notify(
                    store.users.getValue(post.userId), user, "New reaction", "${user.username} reacted $type to your post.",
                    "post_like", mapOf("post_id" to post.id)
                )
            }
            Reply.json(toJson("Reacted $type."))
        }
    }

    get("/posts/{id}/comments/") { call ->
        val post = call.visiblePost(store)
        val top = store.comments(post, "", call.user).sortedByDescending { it.id.toInt() }
        // CommentResponse carries the post's id beside the page
        Reply.json(JsonObject(obj("id" to post.id) + call.pageObject(top, 50) { store.commentJson(it, call.user) }))
    }

    post("/posts/{id}/comments/") { call ->
        val user = call.requireUser()
        val post = call.visiblePost(store)
        val content = call.field("content").trim()
        if (content.isEmpty()) throw invalid("content", "This field may not be blank.")
        val parentId = call.field("parent").trim()
        val parent = if (parentId.isEmpty()) {
            null
        } else {
            store.comments[parentId]?.takeIf { it.postId == post.id }
                ?: throw invalid("parent", "Invalid pk \"$parentId\" - object does not exist.")
        }
        val comment = CommentRecord(store.newId(), post.id, user.id, parent?.id ?: "", content, store.epoch())
        store.comments[comment.id] = comment
        val data = mapOf(
            "post_id" to post.id,
            "comment_id" to comment.id,
            "comment_user_id" to user.id,
            "comment_user_username" to user.username,
            "comment_user_image" to store.imageOf(user),
            "comment_date_created" to comment.created.toString()
        )
        val author = store.users.getValue(post.userId)
        store.notify(author, user, "New comment", "${user.username} commented on your post: $content", "comment", data)
        parent?.let { store.users.getValue(it.userId) }?.takeIf { it !== author }?.let {
            store.notify(it, user, "New reply", "${user.username} replied to your comment: $content", "comment", data)
        }
        Reply.json(store.commentJson(comment, user), 201)
    }

    post("/posts/{postId}/comments/{id}/like/") { call ->
        val user = call.requireUser()
        val post = store.posts[call.params["postId"]]?.takeIf { store.visible(user, store.users.getValue(it.userId)) } ?: throw notFound()
        val comment = store.comments[call.params["id"]]?.takeIf { it.postId == post.id } ?: throw notFound()
        if (comment.likedBy.remove(user.id)) {
            Reply.json(toJson("Comment unliked."))
        } else {
            comment.likedBy += user.id
            store.notify(
                store.users.getValue(comment.userId), user, "Comment liked", "${user.username} liked your comment.", "comment_like",
                mapOf(
                    "post_id" to post.id,
                    "comment_id" to comment.id,
                    "comment_user_id" to user.id,
                    "comment_user_username" to user.username,
                    "comment_user_image" to store.imageOf(user),
                    "comment_date_created" to comment.created.toString()
                )
            )
            Reply.json(toJson("Comment liked."))
        }
    }

    post("/posts/{id}/save/") { call ->
        val user = call.requireUser()
        val post = call.visiblePost(store)
        if (post.savedBy.remove(user.id)) {
            Reply.json(toJson("Post removed from saved posts."))
        } else {
            post.savedBy += user.id
            Reply.json(toJson("Post saved."))
        }
    }

    post("/posts/{id}/hide/") { call ->
        val user = call.requireUser()
        val post = call.visiblePost(store)
        if (post.userId == user.id) throw HttpError(400, obj("detail" to "You cannot hide your own post."))
        post.hiddenBy += user.id
        Reply.json(toJson("Post hidden."))
    }

    post("/posts/{id}/report-abuse/") { call ->
        val user = call.requireUser()
        val post = call.visiblePost(store)
        val reason = call.field("reason").trim()
        if (reason.isEmpty()) throw invalid("reason", "This field may not be blank.")
        if (post.userId == user.id) throw HttpError(400, obj("detail" to "You cannot report your own post."))
        post.reports += user.id to reason
        println("backend: post ${post.id} reported by ${user.username}: $reason")
        Reply.json(store.feedItemJson(post, user))
    }
}

/** The posts a viewer's feeds hold, newest first: none hidden by the viewer, none across a block. */
fun Store.feed(viewer: UserRecord?): List<PostRecord> =
    posts.values.filter { post -> visible(viewer, users.getValue(post.userId)) && (viewer == null || viewer.id !in post.hiddenBy) }
        .sortedByDescending { it.id.toInt() }

/** The post of the path's {id}, unless a block hides it from the caller. */
fun Call.visiblePost(store: Store): PostRecord =
    store.posts[params["id"]]?.takeIf { store.visible(user, store.users.getValue(it.userId)) } ?: throw notFound()

/** The comments of a post under one parent ("" for the top level) that the viewer may see. */
fun Store.comments(post: PostRecord, parent: String, viewer: UserRecord?): List<CommentRecord> =
    comments.values.filter { it.postId == post.id && it.parent == parent && visible(viewer, users.getValue(it.userId)) }

/** A comment as Comment reads one, with its replies (oldest first) in children. */
fun Store.commentJson(comment: CommentRecord, viewer: UserRecord?): JsonObject = obj(
    "postId" to comment.postId,
    "id" to comment.id,
    "content" to comment.content,
    "parent" to comment.parent,
    "date_created" to comment.created.toString(),
    "likes_count" to comment.likedBy.size,
    "has_liked" to (viewer != null && viewer.id in comment.likedBy),
    "user" to userJson(users.getValue(comment.userId), viewer),
    "children" to comments(posts.getValue(comment.postId), comment.id, viewer).sortedBy { it.created }.map { commentJson(it, viewer) }
)

/**
 * The file part `media` of a multipart call, kept under /media/<folder>/; null without one. A
 * file name without an extension takes one from the part's type, since the app tells a video
 * from an image by the extension.
 */
fun Call.upload(store: Store, folder: String): MediaRecord? {
    val part = parts["media"]?.takeIf { it.bytes.isNotEmpty() } ?: return null
    var name = part.fileName?.takeIf { it.isNotBlank() } ?: "file"
    val subtype = part.contentType?.substringAfter('/', "")?.substringBefore(';')?.trim().orEmpty()
    if ('.' !in name && subtype.isNotEmpty()) name += ".${if (subtype == "quicktime") "mov" else subtype.removePrefix("x-")}"
    return store.saveMedia(folder, name, part.contentType, part.bytes, parts["content"]?.text?.trim() ?: "")
}
