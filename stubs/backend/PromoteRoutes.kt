/*
 * The stand-in backend's calls of the post composer and of promotion (see Backend.kt), as
 * PostViewModel, BoostPostViewModel and their data sources make them: the location look-up
 * GET /locations/?search= (a plain list of Location: every city of the seed as "City, State,
 * Country", the city's id as its id), the caller's connections GET /user/connections/ (the users
 * they follow or who follow them, as Friend), boosting a post POST /posts/{id}/boost/, the caller's
 * boosts GET /user/boosted-posts/ (BoostPost), cancelling one PUT /user/boosted-posts/{id}/, a
 * post's active promotions GET /user/posts/{id}/active-promotions/ (AdDetailModel) and a post's
 * statistics GET /user/posts/{id}/statistic/?period= (PostStat). Creating the post itself is
 * PostRoutes' POST /posts/. The boosts live in this file's state, keyed by the Store.
 *
 * A boost's status follows its dates: "pending" before its start, "running" until its end,
 * "ended" after it, and "cancelled" once cancelled (only a pending or running boost can be).
 * Statistics: likes and views are the post's (they carry no time), comments those made within the
 * period (24h, 7d, 30d, 1yr); total is their sum.
 */
package stubs.backend

import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonObject

class BoostRecord(
    val id: String,
    val postId: String,
    val userId: String,
    val minAge: Int,
    val maxAge: Int,
    val targetGender: String,
    val start: OffsetDateTime,
    val end: OffsetDateTime,
    val locationId: String,
    val interest: String,
    val totalAudience: Int,
    val budget: String,
    val created: String
) {
    var cancelled = false
}

/** The boosts of each Store, in the order made. */
private val boostsOf = WeakHashMap<Store, MutableList<BoostRecord>>()

private val Store.boosts: MutableList<BoostRecord> get() = boostsOf.getOrPut(this) { mutableListOf() }

/** Every city of the seed as a Location: id and "City, State, Country". */
private fun Store.locations(): List<Pair<String, String>> = seed.countries.flatMap { country ->
    country.states.flatMap { state -> state.cities.map { city -> city.id to "${city.name}, ${state.name}, ${country.name}" } }
}

private fun status(boost: BoostRecord, now: OffsetDateTime): String = when {
    boost.cancelled -> "cancelled"
    now.isBefore(boost.start) -> "pending"
    now.isBefore(boost.end) -> "running"
    else -> "ended"
}

private fun daysLeft(boost: BoostRecord, now: OffsetDateTime): Int =
    if (!now.isBefore(boost.end)) 0 else ((Duration.between(now, boost.end).toHours() + 23) / 24).toInt()

/** A boost as BoostPost reads one; AdDetailModel reads the same with goal, duration and budget. */
private fun Store.boostJson(boost: BoostRecord, viewer: UserRecord): JsonObject {
    val now = OffsetDateTime.now(ZoneOffset.UTC)
    val post = posts.getValue(boost.postId)
    val engagement = post.reactions.size + comments.values.count {
        it.postId == post.id && it.created >= boost.start.toEpochSecond()
    }
    return obj(
        "id" to boost.id,
        "date_created" to boost.created,
        "days_left" to daysLeft(boost, now),
        "start_date" to boost.start.toString(),
        "end_date" to boost.end.toString(),
        "interest" to boost.interest,
        "location" to (locations().find { it.first == boost.locationId }?.second ?: ""),
        "min_age" to boost.minAge,
        "max_age" to boost.maxAge,
        "post" to feedItemJson(post, viewer),
        "status" to status(boost, now),
        "target_gender" to boost.targetGender,
        "total_audience" to boost.totalAudience,
        "user" to boost.userId,
        "total_engagement" to engagement,
        "goal" to "",
        "duration" to Duration.between(boost.start, boost.end).toDays().toInt(),
        "budget" to boost.budget
    )
}

private fun Call.date(name: String): OffsetDateTime = try {
    OffsetDateTime.parse(field(name))
} catch (e: DateTimeParseException) {
    throw invalid(name, "Enter a valid date/time.")
}

private fun Call.number(name: String): Int =
    field(name).trim().toIntOrNull() ?: throw invalid(name, "A valid integer is required.")

/** The caller's own post, or 404. */
private fun Call.ownPost(store: Store, user: UserRecord): PostRecord =
    store.posts[params["id"]]?.takeIf { it.userId == user.id } ?: throw notFound()

fun Routes.promoteRoutes(store: Store) {
    get("/locations/") { call ->
        val search = call.query["search"].orEmpty().trim()
        Reply.json(toJson(store.locations().filter { it.second.contains(search, ignoreCase = true) }
            .map { (id, name) -> obj("id" to id, "location" to name) }))
    }

    get("/user/connections/") { call ->
        val user = call.requireUser()
        val connected = store.users.values.filter { other ->
            other !== user && store.visible(user, other) && (store.follows(user.id, other.id) || store.follows(other.id, user.id))
        }
        call.page(connected) { store.userJson(it, user) }
    }

    post("/posts/{id}/boost/") { call ->
        val user = call.requireUser()
        val post = call.ownPost(store, user)
        val minAge = call.number("min_age")
        val maxAge = call.number("max_age")
        if (minAge > maxAge) throw invalid("max_age", "Must not be less than min_age.")
        val start = call.date("start_date")
        val end = call.date("end_date")
        if (!end.isAfter(start)) throw invalid("end_date", "Must be after start_date.")
        val locationId = call.field("location").trim()
        if (store.locations().none { it.first == locationId }) throw invalid("location", "Invalid pk \"$locationId\" - object does not exist.")
        val budget = call.field("budget").trim()
        if ((budget.toDoubleOrNull() ?: 0.0) <= 0.0) throw invalid("budget", "A valid positive number is required.")
        val boost = BoostRecord(
            store.newId(), post.id, user.id, minAge, maxAge, call.field("target_gender").trim(), start, end,
            locationId, call.field("interest").trim(), call.number("total_audience"), budget, store.now()
        )
        store.boosts += boost
        Reply.json(store.boostJson(boost, user), 201)
    }

    get("/user/boosted-posts/") { call ->
        val user = call.requireUser()
        call.page(store.boosts.filter { it.userId == user.id }.reversed()) { store.boostJson(it, user) }
    }

    put("/user/boosted-posts/{id}/") { call ->
        val user = call.requireUser()
        val boost = store.boosts.find { it.id == call.params["id"] && it.userId == user.id } ?: throw notFound()
        if (status(boost, OffsetDateTime.now(ZoneOffset.UTC)) !in setOf("pending", "running")) {
            throw HttpError(400, obj("status" to "Only a pending or running promotion can be cancelled."))
        }
        boost.cancelled = true
        Reply.json(store.boostJson(boost, user))
    }

    get("/user/posts/{id}/active-promotions/") { call ->
        val user = call.requireUser()
        val post = call.ownPost(store, user)
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        call.page(store.boosts.filter { it.postId == post.id && status(it, now) in setOf("pending", "running") }) {
            store.boostJson(it, user)
        }
    }

    get("/user/posts/{id}/statistic/") { call ->
        val user = call.requireUser()
        val post = call.ownPost(store, user)
        val seconds = when (call.query["period"] ?: "7d") {
            "24h" -> 24 * 60 * 60L
            "7d" -> 7 * 24 * 60 * 60L
            "30d" -> 30 * 24 * 60 * 60L
            "1yr" -> 365 * 24 * 60 * 60L
            else -> throw invalid("period", "One of 24h, 7d, 30d, 1yr.")
        }
        val likes = post.reactions.size
        val views = post.viewers.size
        val comments = store.comments.values.count { it.postId == post.id && it.created >= store.epoch() - seconds }
        Reply.json(obj("total" to likes + comments + views, "likes" to likes, "comments" to comments, "views" to views))
    }
}
