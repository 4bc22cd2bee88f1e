/*
 * The tests' shared helpers. Fuel hands its answers to the main looper, and the screens' coroutines
 * run on it, which Robolectric runs only when told: waitFor runs it until a condition holds, await
 * until Fuel answers a request. The compose rule's waits for text on the screen. A new user signed
 * in as the log-in screen leaves one: registered, logged in, the answer's auth_token stored in
 * Settings.
 */
package com.telvedex.fidle

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import com.github.kittinunf.fuel.core.FuelError
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.room.repositories.UserRepository
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until condition holds: within 20 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "not within 20 s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The same inside the rule's waitUntil (20 s), which moves the compose clock as well. */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(20_000) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
    condition()
}

/** Waits until a node's text holds text, within timeout ms (the rule runs the main looper as it does). */
fun ComposeTestRule.waitForText(text: String, timeout: Long = 10_000) =
    waitUntil(timeout) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Waits until a node's whole text is text, as the rule's waitFor waits (running the main looper). */
fun ComposeTestRule.waitForWholeText(text: String) =
    waitFor { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/**
 * Scrolls the vertical lists 200 px at a time until one holds text, within 20 s. (performScrollToNode
 * can scroll back and forth for ever: a card taller than the room left below it moves the list, whose
 * first visible post the feeds then fetch again, which lays the card out anew.)
 */
fun ComposeTestRule.scrollToText(text: String) {
    val list = hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
    waitUntil(20_000) {
        onAllNodes(list and hasAnyDescendant(hasText(text, substring = true))).fetchSemanticsNodes().isNotEmpty() || false.also {
            onAllNodes(list).fetchSemanticsNodes().indices.forEach { index ->
                runCatching { onAllNodes(list)[index].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 200f) } }
            }
        }
    }
}

/** Fuel's answer to an AuthManager request (or below, a PostManager one), once the main looper has handed it over. */
fun <T> await(request: AuthManager.AuthResult<T, FuelError>): Result<T> =
    answer { ok, failed -> request.addOnSuccessListener(ok).addOnFailureListener(failed) }

fun <T> await(request: PostManager.PostResult<T, FuelError>): Result<T> =
    answer { ok, failed -> request.addOnSuccessListener(ok).addOnFailureListener(failed) }

private fun <T> answer(listen: ((T) -> Unit, (FuelError) -> Unit) -> Unit): Result<T> {
    var result: Result<T>? = null
    listen({ result = Result.success(it) }, { result = Result.failure(it) })
    waitFor { result != null }
    return result!!
}

/** Logs the user in (password s3cret): the answer's auth_token. */
fun logIn(username: String): String =
    JSONObject(await(AuthManager.login(username, "s3cret")).getOrThrow()).getString("auth_token")

private val serial = AtomicInteger()

/**
 * name and a number that no other call of this run gives: the time of day in milliseconds and a serial,
 * short whatever the machine's uptime (a long username leaves the profile's menu icon no room).
 */
fun unique(name: String) = "$name${System.currentTimeMillis() % 86_400_000}${serial.incrementAndGet()}"

/**
 * A new user, registered (username: firstName in lower case and a number; e-mail username@example.com,
 * password s3cret) and logged in: its username and log-in token.
 */
fun newUser(firstName: String, lastName: String = "Tester"): Pair<String, String> {
    val username = unique(firstName.lowercase())
    await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", firstName, lastName)).getOrThrow()
    return username to logIn(username)
}

/** A post of content by a new user (newUser), made on the server as the new-post screen's upload makes it: the server's answer. */
fun postByANewUser(content: String): JSONObject {
    val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", content).build()
    val request = Request.Builder().url("https://api.social.example/posts/").post(body)
        .header("Authorization", "Token ${newUser("Author").second}").build()
    OkHttpClient().newCall(request).execute().use { response ->
        val text = response.body!!.string()
        check(response.isSuccessful) { "/posts/: ${response.code} $text" }
        return JSONObject(text)
    }
}

/**
 * Each test's app is a new start, but AuthManager, a Kotlin object, outlives it and would keep the
 * first test's Room database: it takes this test's, as a new process's AuthManager would.
 */
fun takeThisTestsRoom() {
    // the object's delegate is a static final field: the lazy it holds takes the new value
    val repository = AuthManager::class.java.getDeclaredField("userRepository\$delegate").apply { isAccessible = true }.get(null)
    repository.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(repository, GlobalContext.get().get<UserRepository>())
    AuthManager.currentUser = AuthManager.userRepository.getAllUsers
}

/** Signs in as the log-in screen does: the token is stored in Settings. */
fun signIn(token: String) = runBlocking { GlobalContext.get().get<Settings>().setToken(token) }

/** A new user signed in (newUser, signIn), as the server then gives it back. */
fun signedInUser(firstName: String): User {
    signIn(newUser(firstName).second)
    return await(AuthManager.getUser()).getOrThrow()
}

/**
 * Stops Koin once the app's work on Dispatchers.IO has ended: a request that a closed screen's view
 * model started there would look Koin up after it stopped, and throw into the next test.
 */
fun stopKoinWhenIdle() {
    waitFor {
        Thread.getAllStackTraces().keys.none { it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE }
    }
    stopKoin()
}
