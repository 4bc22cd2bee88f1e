/*
 * The stand-in backend's memory (see Backend.kt): the seed read at start (levels, app settings,
 * interests, countries with their states and cities, from seed.json), and what calls create:
 * users with their password hashes and tokens, e-mailed one-time codes, blocks, uploaded media.
 * Also the wire shapes of these records that several areas send (User, Suggestion, Level, Media),
 * with the field names of the app's data classes. It replaces the app's servers' database; a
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
 * A user as Suggestion, Follower and Following read one. follower/following and the counts are
 * relative to the viewer; no follows exist until the follow calls are written, so they are 0.
 */
fun Store.suggestionJson(user: UserRecord): JsonObject = obj(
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
    "follower" to false,
    "followers_count" to 0,
    "following" to false,
    "following_count" to 0,
    "is_active" to true,
    "total_likes" to 0,
    "level" to levelJson(level(user.levelId) ?: lowestLevel())
)

/** A user as the app's User reads one: the Suggestion fields and the profile's own. */
fun Store.userJson(user: UserRecord): JsonObject = JsonObject(
    suggestionJson(user) + obj(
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
