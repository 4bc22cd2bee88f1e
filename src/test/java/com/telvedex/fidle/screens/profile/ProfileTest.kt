/*
 * The profile jobs through MainActivity as the app starts it (a later run, signed in), against the
 * stand-in backend: the bottom bar's Profile opens the signed-in user's profile with their name
 * and posts; its Followers count lists the user's followers, and a follower's row opens their
 * profile, where Follow follows them back; with a session the server ended, the profile offers
 * Login, which logs out to the start screen; the NFTs tab lists the user's collections. Users are made against the backend with a complete profile (country, state, city).
 */
package com.telvedex.fidle.screens.profile

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Method
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoin()

    private val settings get() = GlobalContext.get().get<Settings>()

    @Test
    fun bottomBarProfileShowsMyNameAndPosts() {
        signUp("Ada")
        post("My first fidle")
        launch {
            rule.onNodeWithText("Profile").performClick()
            waitForText("Ada Tester")
            waitForText("My first fidle")
        }
    }

    @Test
    fun myProfilesNftTabListsMyCollections() {
        signUp("Ada")
        Fuel.post("https://api.social.example/collections/").body("""{"name":"Dusk","description":"","symbol":"DSK"}""").responseString()
        launch {
            rule.onNodeWithText("Profile").performClick()
            waitForText("Ada Tester")
            rule.onNodeWithText("NFTs").performClick()
            waitForText("Dusk")
        }
    }

    @Test
    fun followBackAFollowerFromTheFollowersList() {
        val ada = signUp("Ada")
        val grace = signUp("Grace")
        Fuel.post(Endpoints.FOLLOW(ada.id)).responseString()
        signIn(ada)
        launch {
            rule.onNodeWithText("Profile").performClick()
            waitForText("Ada Tester")
            rule.onNodeWithText("Followers").performClick()
            waitForText(grace.username)
            rule.onNodeWithText(grace.username).performClick()
            waitForText("Grace Tester")
            rule.onNodeWithText("Follow").performClick()
            waitForText("Following")
            val (_, _, followers) = Fuel.get(Endpoints.THIS_USER_FOLLOWER(grace.id)).responseString()
            assertTrue(followers.get().contains("\"username\":\"${ada.username}\""))
        }
    }

    @Test
    fun expiredSessionLogsOutFromMyProfileToTheStartScreen() {
        signUp("Ada")
        // the server ends the session (a log-out elsewhere); the app still holds the token
        Fuel.post("https://api.quizgame.example/auth/token/logout/").responseString()
        launch {
            rule.onNodeWithText("Profile").performClick()
            waitForText("Session Expired")
            rule.onNodeWithText("Login").performClick()
            waitForText("Sign up")
        }
    }

    /** Makes an account with a complete profile and signs in as it (the stored token). */
    private fun signUp(firstName: String): User {
        val username = "${firstName.lowercase()}${System.nanoTime()}"
        await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", firstName, "Tester"))
        val token = JSONObject(await(AuthManager.login(username, "s3cret"))).getString("auth_token")
        runBlocking { settings.setToken(token) }
        return await(AuthManager.updateUser("1", "1", "1", "Female", username, "music")).also { tokens[it.id] = token }
    }

    private val tokens = mutableMapOf<String, String>()

    private fun signIn(user: User) = runBlocking { settings.setToken(tokens.getValue(user.id)) }

    /** A text post by the signed-in user (the multipart POST the app's post upload makes). */
    private fun post(content: String) {
        val (_, response, _) = Fuel.upload(Endpoints.POST, Method.POST, listOf("content" to content)).responseString()
        check(response.statusCode == 201) { "post: ${response.statusCode}" }
    }

    /** The app as a later run opens it: the onboarding done, home with its bottom bar. */
    private fun launch(job: () -> Unit) {
        runBlocking { settings.setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Watch")
            job()
        }
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Fuel hands its result to the main looper, which Robolectric runs only when told. */
    private fun <T> await(request: AuthManager.AuthResult<T, FuelError>): T {
        var result: Result<T>? = null
        request.addOnSuccessListener { result = Result.success(it) }.addOnFailureListener { result = Result.failure(it) }
        val end = System.currentTimeMillis() + 20_000
        while (result == null) {
            check(System.currentTimeMillis() < end) { "no answer within 20 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!.getOrThrow()
    }
}
