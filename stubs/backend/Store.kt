/*
 * The stand-in backend's memory (see Backend.kt): the seed read at start (levels, app settings,
 * interests, countries with their states and cities, from seed.json), and what calls create:
 * users with their password hashes and tokens, e-mailed one-time codes, blocks, follows, uploaded
 * media, posts with their reactions, saves and comments, stories with their viewers, notifications
 * and chat conversations. Also the wire shapes of these records that several areas send (User,
 * Suggestion, Level, Media, FeedItem, Stories, Message), with the field names of the app's data
 * classes; the app reads every date of a post, comment, story, message or notification as epoch
 * seconds in a string. It replaces the app's servers' database; a
 * fresh store has no users. Callers hold the store's lock (Backend.kt takes it for every call).
 */
package stubs.backend

import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class Seed(
    val levels: List<SeedLevel>,
    val app_settings: List<SeedSetting>,
    val interests: List<SeedInterest>,
    val countries: List<SeedPlace>
)

@Serializable
class SeedLevel(val id: String, val name: String, val rank: Int, val upgrade_fee: Double, val upgrade_fee_fidle: Double, val badge: String = "")

@Serializable
class SeedSetting(val key: String, val value: String)

@Serializable
class SeedInterest(val id: String, val title: String)

/** A country with its states, or a state with its cities, or a city. */
@Serializable
class SeedPlace(val id: String, val name: String, val states: List<SeedPlace> = emptyList(), val cities: List<SeedPlace> = emptyList())

class UserRecord(
    val id: String,
    var username: String,
    var email: String,
    var firstName: String,
    var lastName: String,
    var passwordHash: String,
    val dateJoined: String,
    val referralCode: String,
    var levelId: String
) {
    var gender = ""
    var countryId = ""
    var stateId = ""
    var cityId = ""
    var interests = ""
    var isVerified = false
    var profileImage: ProfileImage? = null
    /** Ids of the users this one blocked, in the order blocked. */
    val blocked = linkedSetOf<String>()
}

class ProfileImage(val caption: String, val media: MediaRecord?)

class MediaRecord(val id: String, val file: String, val extension: String, val caption: String, val dateCreated: String)

class StoredFile(val bytes: ByteArray, val contentType: String)

class PostRecord(val id: String, val userId: String, val content: String, val color: String, val media: List<MediaRecord>, val created: Long) {
    /** user id -> the emoji of that user's reaction, in the order reacted. */
    val reactions = linkedMapOf<String, String>()
    val savedBy = linkedSetOf<String>()
    val hiddenBy = mutableSetOf<String>()
    /** Ids of the signed-in users who opened the post (GET /posts/{id}/). */
    val viewers = mutableSetOf<String>()
    /** (user id, reason) of each report. */
    val reports = mutableListOf<Pair<String, String>>()
}

class CommentRecord(val id: String, val postId: String, val userId: String, val parent: String, val content: String, val created: Long) {
    val likedBy = linkedSetOf<String>()
}

class StoryRecord(val id: String, val userId: String, val content: String, val color: String, val media: MediaRecord?, val created: Long) {
    /** Ids of the signed-in users other than the owner who opened the story, in the order seen. */
    val viewers = linkedSetOf<String>()
}

class NotificationRecord(
    val id: String,
    val userId: String,
    val title: String,
    val body: String,
    val type: String,
    val data: Map<String, String>,
    val image: String,
    val created: Long
) {
    var read = false
    var modified = created
}

class ConversationRecord(val id: String, val participants: List<String>, val created: Long)

class MessageRecord(
    val id: String,
    val conversationId: String,
    val userId: String,
    val content: String,
    val media: List<MediaRecord>,
    val storyId: String,
    val parentId: String,
    val created: Long
) {
    var readAt: Long? = null
}

class Store(val seed: Seed) {
    val users = linkedMapOf<String, UserRecord>()
    /** token -> user id; one token per user, from login to logout. */
    val tokens = mutableMapOf<String, String>()
    /** lower-cased e-mail -> the last code sent for a password reset. */
    val resetCodes = mutableMapOf<String, String>()
    /** user id -> the code sent to confirm the user's e-mail. */
    val verifyCodes = mutableMapOf<String, String>()
    /** path under /media/ -> an uploaded file. */
    val files = mutableMapOf<String, StoredFile>()
    /** (follower id, followed id) pairs, in the order followed. */
    val follows = linkedSetOf<Pair<String, String>>()
    val posts = linkedMapOf<String, PostRecord>()
    val comments = linkedMapOf<String, CommentRecord>()
    val stories = linkedMapOf<String, StoryRecord>()
    val notifications = linkedMapOf<String, NotificationRecord>()
    val conversations = linkedMapOf<String, ConversationRecord>()
    val messages = linkedMapOf<String, MessageRecord>()
    private var lastId = 0
    private val random = SecureRandom()

    fun newId(): String = (++lastId).toString()

    fun newToken(): String = ByteArray(20).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun newCode(): String = (100000 + random.nextInt(900000)).toString()

    fun hash(password: String, salt: String): String =
        MessageDigest.getInstance("SHA-256").digest("$salt:$password".toByteArray()).joinToString("") { "%02x".format(it) }

    fun passwordMatches(user: UserRecord, password: String) = user.passwordHash == hash(password, user.id)

    fun setPassword(user: UserRecord, password: String) {
        user.passwordHash = hash(password, user.id)
    }

    fun userByToken(token: String): UserRecord? = tokens[token]?.let(users::get)

    fun userByUsername(username: String): UserRecord? = users.values.find { it.username == username }

    fun userByEmail(email: String): UserRecord? = users.values.find { it.email.equals(email, ignoreCase = true) }

    /** Stands in for the mail server: the message goes to the backend's log. */
    fun mail(to: String, text: String) = println("backend: mail to $to: $text")

    fun level(id: String): SeedLevel? = seed.levels.find { it.id == id }

    fun lowestLevel(): SeedLevel = seed.levels.minBy { it.rank }

    fun country(id: String): SeedPlace? = seed.countries.find { it.id == id }

    fun state(id: String): SeedPlace? = seed.countries.flatMap { it.states }.find { it.id == id }

    fun city(id: String): SeedPlace? = seed.countries.flatMap { it.states }.flatMap { it.cities }.find { it.id == id }

    /** Keeps an uploaded file and returns its record, served at https://cdn.example/media/<folder>/<id>/<name>. */
    fun saveMedia(folder: String, fileName: String?, contentType: String?, bytes: ByteArray, caption: String): MediaRecord {
        val id = newId()
        val name = File(fileName?.takeIf { it.isNotBlank() } ?: "file").name.replace(Regex("[^A-Za-z0-9._-]"), "_")
        val path = "$folder/$id/$name"
        files[path] = StoredFile(bytes, contentType ?: "application/octet-stream")
        return MediaRecord(id, "https://cdn.example/media/$path", name.substringAfterLast('.', ""), caption, now())
    }

    fun now(): String = OffsetDateTime.now(ZoneOffset.UTC).toString()

    /** The time in epoch seconds, as posts, comments, stories, messages and notifications keep it. */
    fun epoch(): Long = System.currentTimeMillis() / 1000

    fun follows(followerId: String, followedId: String) = (followerId to followedId) in follows

    /** Whether the viewer may see what the author made: neither blocked the other. */
    fun visible(viewer: UserRecord?, author: UserRecord): Boolean =
        viewer == null || (author.id !in viewer.blocked && viewer.id !in author.blocked)

    /** The reactions on all of the user's posts. */
    fun totalLikes(user: UserRecord): Int = posts.values.filter { it.userId == user.id }.sumOf { it.reactions.size }

    /** A story lasts a day. */
    fun live(story: StoryRecord): Boolean = story.created > epoch() - 24 * 60 * 60

    /** The absolute URL of the user's profile picture, or "". */
    fun imageOf(user: UserRecord): String = user.profileImage?.media?.file ?: ""

    /** Leaves a notification for the user, unless the actor is the user. */
    fun notify(user: UserRecord, actor: UserRecord, title: String, body: String, type: String, data: Map<String, String>) {
        if (user === actor) return
        val id = newId()
        notifications[id] = NotificationRecord(id, user.id, title, body, type, data + ("type" to type), imageOf(actor), epoch())
    }

    companion object {
        fun load(seedFile: File): Store = Store(lenient.decodeFromString(Seed.serializer(), seedFile.readText()))
    }
}

fun levelJson(level: SeedLevel): JsonObject = obj(
    "id" to level.id,
    "name" to level.name,
    "rank" to level.rank,
    "badge" to level.badge,
    "upgrade_fee" to level.upgrade_fee,
    "upgrade_fee_fidle" to level.upgrade_fee_fidle
)

fun mediaJson(media: MediaRecord?): JsonObject = obj(
    "id" to (media?.id ?: ""),
    "file" to (media?.file ?: ""),
    "extension" to (media?.extension ?: ""),
    "caption" to (media?.caption ?: ""),
    "date_created" to (media?.dateCreated ?: "")
)

/**
 * A user as Suggestion, Follower and Following read one: follower is whether the user follows the
 * viewer, following whether the viewer follows the user (both false without a viewer).
 */
fun Store.suggestionJson(user: UserRecord, viewer: UserRecord? = null): JsonObject = obj(
    "id" to user.id,
    "username" to user.username,
    "email" to user.email,
    "first_name" to user.firstName,
    "last_name" to user.lastName,
    "name" to "${user.firstName} ${user.lastName}".trim(),
    "city" to (city(user.cityId)?.name ?: ""),
    "state" to (state(user.stateId)?.name ?: ""),
    "country" to (country(user.countryId)?.name ?: ""),
    "current_profile_image" to obj(
        "caption" to (user.profileImage?.caption ?: ""),
        "media" to mediaJson(user.profileImage?.media)
    ),
    "date_joined" to user.dateJoined,
    "date_of_birth" to "",
    "gender" to user.gender,
    "follower" to (viewer != null && follows(user.id, viewer.id)),
    "followers_count" to follows.count { it.second == user.id },
    "following" to (viewer != null && follows(viewer.id, user.id)),
    "following_count" to follows.count { it.first == user.id },
    "is_active" to true,
    "total_likes" to totalLikes(user),
    "level" to levelJson(level(user.levelId) ?: lowestLevel())
)

/** A user as the app's User reads one: the Suggestion fields and the profile's own. */
fun Store.userJson(user: UserRecord, viewer: UserRecord? = null): JsonObject = JsonObject(
    suggestionJson(user, viewer) + obj(
        "is_page" to false,
        "is_verified" to user.isVerified,
        "country_id" to user.countryId,
        "state_id" to user.stateId,
        "city_id" to user.cityId,
        "interests" to user.interests,
        "phone_number" to "",
        "bio" to "",
        "referral_code" to user.referralCode
    )
)

/** The video extensions the app tells a video by (StoryScreenPage's list), lower-cased. */
val videoExtensions = setOf(
    "qt", "avi", "flv", "m4p", "m4v", "mp2", "mp4", "mov", "mpe",
    "mpg", "mpv", "ogg", "swf", "wmv", "mpeg", "webm", "avchd"
)

/**
 * A post as FeedItem and VideoFeedItem read one, relative to the viewer: liked and reaction are
 * the viewer's. The same object carries Post's has_liked and timestamp, and the saved_count and
 * display_name the feed cards read.
 */
fun Store.feedItemJson(post: PostRecord, viewer: UserRecord?): JsonObject {
    val author = users.getValue(post.userId)
    val reaction = viewer?.let { post.reactions[it.id] } ?: ""
    return obj(
        "id" to post.id,
        "content" to post.content,
        "liked" to reaction.isNotEmpty(),
        "has_liked" to reaction.isNotEmpty(),
        "reaction" to reaction,
        "is_shared" to false,
        "likes_count" to post.reactions.size,
        "media" to post.media.map(::mediaJson),
        "parent" to "",
        "share_count" to 0,
        "views_count" to post.viewers.size,
        "date_created" to post.created.toString(),
        "timestamp" to post.created.toString(),
        "date_modified" to post.created.toString(),
        "cId" to "",
        "verify_hash" to "",
        "user" to userJson(author, viewer),
        "worth" to "",
        "comments_count" to comments.values.count { it.postId == post.id },
        "color" to post.color,
        "is_promoted" to false,
        "is_nft" to isNft(post),
        "saved_count" to post.savedBy.size,
        "is_saved" to (viewer != null && viewer.id in post.savedBy),
        "display_name" to "${author.firstName} ${author.lastName}".trim()
    )
}

/** A story as Stories reads one: media is one Media object (empty for a text story). */
fun Store.storyJson(story: StoryRecord, viewer: UserRecord?): JsonObject = obj(
    "id" to story.id,
    "content" to story.content,
    "date_created" to story.created.toString(),
    "media" to mediaJson(story.media),
    "user" to userJson(users.getValue(story.userId), viewer),
    "views_count" to story.viewers.size
)

/** A chat message as Message reads one; story is the story replied to, or an empty Stories. */
fun Store.messageJson(message: MessageRecord, viewer: UserRecord?): JsonObject = obj(
    "id" to message.id,
    "content" to message.content,
    "created_at" to message.created.toString(),
    "updated_at" to message.created.toString(),
    "is_active" to true,
    "is_deleted" to false,
    "is_flagged" to false,
    "is_read" to (message.readAt != null),
    "is_delivered" to true,
    "is_starred" to false,
    "media" to message.media.map(::mediaJson),
    "read_at" to (message.readAt?.toString() ?: ""),
    "delivered_at" to message.created.toString(),
    "user" to userJson(users.getValue(message.userId), viewer),
    "story" to (stories[message.storyId]?.let { storyJson(it, viewer) } ?: obj()),
    "conversation_id" to message.conversationId
)
