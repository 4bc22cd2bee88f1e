/*
 * The stand-in backend's plumbing (see Backend.kt): a routing table keyed by method and path
 * pattern, the Call a handler reads (path and query values, the JSON or multipart body, the user
 * behind "Authorization: Token ..."), the Reply it returns, flat JSON errors, and the page wrapper
 * {count, next, previous, results} with absolute next/previous URLs. It replaces nothing of the
 * app; an area adds its calls with one line each, e.g. get("/users/{id}/") { call -> ... }.
 */
package stubs.backend

import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import okhttp3.Headers
import okhttp3.MultipartReader
import okio.Buffer

typealias Handler = (Call) -> Reply

/**
 * The routes of every area. A pattern is a path whose {name} segments bind one segment and whose
 * last {name...} binds the rest; the trailing slash is optional on both sides, so "/user/upgrade"
 * answers "/user/upgrade/" too, and nothing is ever redirected.
 */
class Routes {
    private class Route(val method: String, val pattern: String, val regex: Regex, val names: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, handler: Handler) = add("GET", pattern, handler)
    fun post(pattern: String, handler: Handler) = add("POST", pattern, handler)
    fun put(pattern: String, handler: Handler) = add("PUT", pattern, handler)
    fun patch(pattern: String, handler: Handler) = add("PATCH", pattern, handler)
    fun delete(pattern: String, handler: Handler) = add("DELETE", pattern, handler)

    fun add(method: String, pattern: String, handler: Handler) {
        val names = mutableListOf<String>()
        val regex = pattern.trimEnd('/').split('/').joinToString("/") { segment ->
            when {
                segment.startsWith("{") && segment.endsWith("...}") -> {
                    names += segment.removeSurrounding("{", "...}"); "(.+?)"
                }
                segment.startsWith("{") && segment.endsWith("}") -> {
                    names += segment.removeSurrounding("{", "}"); "([^/]*)"
                }
                else -> Regex.escape(segment)
            }
        }
        routes += Route(method, pattern, Regex("$regex/?"), names, handler)
    }

    /** Finds the route for the call's method and path: 404 for an unknown path, 405 for a known one. */
    fun dispatch(call: Call): Reply {
        var pathKnown = false
        for (route in routes) {
            val match = route.regex.matchEntire(call.path) ?: continue
            pathKnown = true
            if (route.method != call.method) continue
            route.names.forEachIndexed { i, name -> call.params[name] = decode(match.groupValues[i + 1]) }
            return route.handler(call)
        }
        return if (pathKnown) {
            Reply.json(obj("detail" to "Method \"${call.method}\" not allowed."), 405)
        } else {
            Reply.json(obj("detail" to "Not found."), 404)
        }
    }
}

/** One request as a handler sees it; origin is "https://api.social.example" or the like. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Headers,
    val body: ByteArray,
    val origin: String,
    val store: Store
) {
    val params = mutableMapOf<String, String>()

    /** The body read as a JSON object whatever its Content-Type; an empty or non-object body gives {}. */
    val json: JsonObject by lazy {
        val text = body.decodeToString().trim()
        if (text.isEmpty()) {
            JsonObject(emptyMap())
        } else {
            try {
                lenient.parseToJsonElement(text) as? JsonObject ?: JsonObject(emptyMap())
            } catch (e: Exception) {
                throw HttpError(400, obj("detail" to "JSON parse error - ${e.message}"))
            }
        }
    }

    /** A string field of the JSON body ("" when absent), numbers and booleans as their text. */
    fun field(name: String): String = when (val value = json[name]) {
        null, JsonNull -> ""
        is JsonPrimitive -> value.contentOrNull ?: ""
        else -> value.toString()
    }

    fun flag(name: String): Boolean? = (json[name] as? JsonPrimitive)?.let { it.booleanOrNull ?: it.contentOrNull?.toBooleanStrictOrNull() }

    /** The parts of a multipart/form-data body, by name. */
    val parts: Map<String, Part> by lazy {
        val type = headers["Content-Type"] ?: ""
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1)
            ?: throw HttpError(400, obj("detail" to "Multipart form parse error - no boundary."))
        val found = mutableMapOf<String, Part>()
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                found[name] = Part(fileName, part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        found
    }

    /** The token of "Authorization: Token <t>", if any. */
    val token: String? get() = headers["Authorization"]?.trim()?.takeIf { it.startsWith("Token ") }?.removePrefix("Token ")?.trim()

    /** The signed-in user, or null for an anonymous call; a token nobody holds is refused. */
    val user: UserRecord? by lazy {
        token?.let { store.userByToken(it) ?: throw HttpError(401, obj("detail" to "Invalid token.")) }
    }

    fun requireUser(): UserRecord =
        user ?: throw HttpError(401, obj("detail" to "Authentication credentials were not provided."))

    /** This call's own URL with other query values, for a page's next/previous link. */
    fun urlWith(query: Map<String, String>): String =
        origin + path + if (query.isEmpty()) "" else query.entries.joinToString("&", "?") { (k, v) -> "$k=${encode(v)}" }

    class Part(val fileName: String?, val contentType: String?, val bytes: ByteArray) {
        val text: String get() = bytes.decodeToString()
    }
}

class Reply(val status: Int, val body: ByteArray, val contentType: String?) {
    companion object {
        fun json(value: JsonElement, status: Int = 200) = Reply(status, value.toString().toByteArray(), "application/json")
        fun bytes(bytes: ByteArray, contentType: String) = Reply(200, bytes, contentType)
        fun noContent() = Reply(204, ByteArray(0), null)
    }
}

/** Thrown by a handler to answer with an error; the body is a flat JSON object the app shows as lines. */
class HttpError(val status: Int, val body: JsonObject) : RuntimeException(body.toString())

/** A 400 such as {"username":["A user with that username already exists."]}. */
fun invalid(field: String, message: String) = HttpError(400, obj(field to listOf(message)))

fun notFound() = HttpError(404, obj("detail" to "Not found."))

/**
 * One page of items as the app's *Result classes read it. The page is ?page=N (from 1); next and
 * previous are absolute URLs on the same host and path, or "" at either end, never null.
 */
fun <T> Call.page(items: List<T>, pageSize: Int = 20, render: (T) -> JsonElement): Reply =
    Reply.json(pageObject(items, pageSize, render))

/** The page object of page(), for a wrapper that carries more fields beside it. */
fun <T> Call.pageObject(items: List<T>, pageSize: Int = 20, render: (T) -> JsonElement): JsonObject {
    val number = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val from = (number - 1) * pageSize
    val rest = query - "page"
    fun link(n: Int) = urlWith(rest + ("page" to n.toString()))
    return obj(
        "count" to items.size,
        "next" to if (from + pageSize < items.size) link(number + 1) else "",
        "previous" to if (number > 1) link(number - 1) else "",
        "results" to items.drop(from).take(pageSize).map(render)
    )
}

/** Builds a JSON object from Kotlin values: strings, numbers, booleans, lists, maps and JSON elements. */
fun obj(vararg fields: Pair<String, Any?>): JsonObject = JsonObject(fields.associate { (k, v) -> k to toJson(v) })

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJson(v) })
    is Iterable<*> -> JsonArray(value.map(::toJson))
    else -> JsonPrimitive(value.toString())
}

val lenient = Json { isLenient = true; ignoreUnknownKeys = true }

/** The app puts search text into URLs unencoded, so a value that does not decode is taken as it is. */
fun decode(text: String): String = try {
    URLDecoder.decode(text, Charsets.UTF_8)
} catch (e: IllegalArgumentException) {
    text
}

fun encode(text: String): String = java.net.URLEncoder.encode(text, Charsets.UTF_8)

fun parseQuery(rawQuery: String?): Map<String, String> =
    rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
        val (key, value) = if ('=' in pair) pair.substringBefore('=') to pair.substringAfter('=') else pair to ""
        decode(key) to decode(value)
    }
