/*
 * The stand-in backend's story calls (see Backend.kt), as PostManager.makeStories, GetMyStories,
 * StoriesDataSource and StoryViewModel make them: posting a story (multipart), the user's own
 * stories, the story row (the latest story of each user: the caller's own first, then the users
 * the caller follows, then the rest), one user's stories, one story (opening it counts a view) and
 * a story's viewers (for its owner only). It replaces the app's servers' story endpoints. A story
 * lasts a day; stories of users either side blocked are left out. Every answer is computed from
 * the Store.
 */
package stubs.backend

fun Routes.storyRoutes(store: Store) {
    post("/user/my-stories/") { call ->
        val user = call.requireUser()
        val content = call.parts["content"]?.text?.trim() ?: ""
        val color = call.parts["color"]?.text?.trim() ?: ""
        val media = call.upload(store, "stories")
        if (content.isEmpty() && media == null) throw invalid("content", "A story needs text or a media file.")
        val story = StoryRecord(store.newId(), user.id, content, color, media, store.epoch())
        store.stories[story.id] = story
        Reply.json(store.storyJson(story, user), 201)
    }

    get("/user/my-stories/") { call ->
        val user = call.requireUser()
        call.page(store.liveStories(user, call.user)) { store.storyJson(it, user) }
    }

    get("/user/single-stories-per-user/") { call ->
        val viewer = call.user
        val latest = store.stories.values.filter { store.live(it) && store.visible(viewer, store.users.getValue(it.userId)) }
            .groupBy { it.userId }.values.map { stories -> stories.maxBy { it.id.toInt() } }
            .sortedWith(
                compareByDescending<StoryRecord> { it.userId == viewer?.id }
                    .thenByDescending { viewer != null && store.follows(viewer.id, it.userId) }
                    .thenByDescending { it.id.toInt() }
            )
        call.page(latest) { store.storyJson(it, viewer) }
    }

    get("/users/{id}/stories/") { call ->
        val user = store.users[call.params["id"]]?.takeIf { store.visible(call.user, it) } ?: throw notFound()
        call.page(store.liveStories(user, call.user)) { store.storyJson(it, call.user) }
    }

    get("/user/stories/{id}/") { call ->
        val story = call.liveStory(store)
        call.user?.let { if (it.id != story.userId) story.viewers += it.id }
        Reply.json(store.storyJson(story, call.user))
    }

    get("/user/stories/{id}/viewers/") { call ->
        val user = call.requireUser()
        val story = call.liveStory(store)
        if (story.userId != user.id) throw HttpError(403, obj("detail" to "Only the story's owner sees who viewed it."))
        call.page(story.viewers.reversed().mapNotNull(store.users::get)) { store.userJson(it, user) }
    }
}

/** A user's stories of the last day, oldest first (the order they play in), unless a block hides them. */
fun Store.liveStories(user: UserRecord, viewer: UserRecord?): List<StoryRecord> =
    if (!visible(viewer, user)) emptyList() else stories.values.filter { it.userId == user.id && live(it) }.sortedBy { it.created }

/** The live story of the path's {id}, unless a block hides it from the caller. */
fun Call.liveStory(store: Store): StoryRecord =
    store.stories[params["id"]]?.takeIf { store.live(it) && store.visible(user, store.users.getValue(it.userId)) } ?: throw notFound()
