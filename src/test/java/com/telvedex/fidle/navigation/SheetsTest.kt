/*
 * The app shell's sheets, reached from the home feed as a signed-in user opens them: a post's
 * comments (send one and see it; like one), and the post options (save, flag, hide, share). Another
 * user writes the post through the stand-in backend first.
 */
package com.telvedex.fidle.navigation

import com.telvedex.fidle.stopKoinWhenIdle
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.scrollToText
import com.telvedex.fidle.unique
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.waitForText
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SheetsTest {
    /**
     * Calls the backend directly, outside the app, to set up data and to check what the app's
     * actions stored.
     */
    private val http = OkHttpClient()
    /**
     * Suffix for this test's usernames and post text. The trending feed also holds posts of
     * earlier tests, so lookups by text rely on it.
     */
    private val run = unique("")
    private lateinit var authorToken: String
    private lateinit var viewerToken: String
    private lateinit var postId: String
    private val jsonType = "application/json".toMediaType()
    /**
     * cardButton finds the card's buttons as siblings of a node with exactly this text, so the
     * card must show it whole.
     */
    private val postText = "Sheets post $run"

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Order matters here. The backend starts first, the author's post exists before the viewer
     * signs in, and the viewer's token is stored before any test launches MainActivity.
     */
    @Before
    fun makeThePostAndSignIn() {
        TestBackend.start()
        authorToken = account("author$run")
        // Posts are created with a multipart form whose content field is the post text; the
        // reply's id is kept for the API checks.
        postId = call(
            "/posts/", authorToken,
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", postText).build()
        ).getString("id")
        viewerToken = account("viewer$run")
        runBlocking {
            GlobalContext.get().get<Settings>().setFirstRun()
            GlobalContext.get().get<Settings>().setToken(viewerToken)
        }
    }

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun commentsOnThePostAndSeesTheComment() = home {
        cardButton(0).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Your comment will be here", 20_000)
        // onNode fails if more than one node matches, so the comment field must be the only text
        // field on screen.
        rule.onNode(hasSetTextAction()).performTextInput("Nice post")
        // the send button: the last of the sheet's buttons beside the text field
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)
        // A comment shows as the username, two spaces, then its text.
        rule.waitForText("viewer$run  Nice post", 20_000)
    }

    @Test
    fun likesAComment() {
        // Made by the author through the API before the app starts, so the sheet loads it from the
        // server.
        call("/posts/$postId/comments/", authorToken, """{"content":"First!","parent":""}""".toRequestBody(jsonType))
        home {
            cardButton(0).performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("author$run  First!", 20_000)
            // the comment's heart: the post card's heart beneath the sheet takes a long press as well
            rule.onNode(hasContentDescription("Favorite Item") and !SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick), useUnmergedTree = true)
                .performSemanticsAction(SemanticsActions.OnClick)
            // Read back as the viewer. With a single comment, index 0 is this one, and has_liked
            // reflects the viewer's own like.
            rule.waitUntil(10_000) { comments().getJSONObject(0).getInt("likes_count") == 1 }
            assertTrue(comments().getJSONObject(0).getBoolean("has_liked"))
        }
    }

    @Test
    fun commentsBeyondTheFirstPageLoadAsTheListReachesThem() {
        // the backend pages comments by 50, newest first: the first comment is alone on page 2
        call("/posts/$postId/comments/", authorToken, """{"content":"First!","parent":""}""".toRequestBody(jsonType))
        // With First! plus 50 later comments, 51 in all, the wait below passes only once the sheet
        // has fetched the second page.
        repeat(50) { call("/posts/$postId/comments/", authorToken, """{"content":"Later $it","parent":""}""".toRequestBody(jsonType)) }
        home {
            cardButton(0).performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("author$run  First!", 20_000)
        }
    }

    @Test
    fun postOptionsSaveHideAndFlagThePost() = home {
        openOptions()
        clickText("Save post")
        // The save is checked in the viewer's saved list on the backend rather than on screen.
        rule.waitUntil(10_000) { ids("/user/saved-posts/").contains(postId) }

        // the sheet, hidden after the save, shows again on the next tap
        rule.waitUntil(10_000) { !rule.onNodeWithText("Hide post").isDisplayed() }
        openOptions()
        rule.waitUntil(10_000) { rule.onNodeWithText("Hide post").isDisplayed() }
        clickText("Hide post")
        // A hidden post drops out of the viewer's feed list on the backend.
        rule.waitUntil(10_000) { !ids("/user/feeds/").contains(postId) }

        openOptions()
        clickText("Flag post")
        clickText("Spam")
        clickText("Submit")
        rule.waitUntil(10_000) { backendLog().contains("post $postId reported by viewer$run: Spam") }
    }

    @Test
    fun sharesThePostsLink() = home {
        openOptions()
        clickText("Share")
        lateinit var started: Intent
        // onActivity runs on the main thread. nextStartedActivity takes the first started intent
        // not yet consumed from Robolectric's record.
        scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The chooser wraps the share intent in EXTRA_INTENT; !! fails the test if it is absent.
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app.example/posts/$postId", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The post card's icon buttons, in order: comments, views, options. */
    private fun cardButton(index: Int): SemanticsNodeInteraction = rule.onAllNodes(
        SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText(postText))
    )[index]

    /** Taps the post's options: showFeedMenu posts "" and, 10 ms on, "feeds", both before the next frame. */
    private fun openOptions() {
        cardButton(2).performSemanticsAction(SemanticsActions.OnClick)
        // Advancing the looper 20 ms runs both posted messages, the later one due at 10 ms, so the
        // sheet's state is settled when the next step looks for its items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun clickText(text: String) {
        // Waits because the sheet's items appear only after recomposition; onNodeWithText then
        // fails if the text matches more than one node.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun comments() = call("/posts/$postId/comments/", viewerToken).getJSONArray("results")

    /**
     * The id of every item in the path's results, fetched as the viewer.
     */
    private fun ids(path: String): List<String> = call(path, viewerToken).getJSONArray("results").let { list ->
        (0 until list.length()).map { list.getJSONObject(it).getString("id") }
    }

    /**
     * backend.log lies two directories above the hosts file named by the jdk.net.hosts.file
     * property; !! fails the test if that property is unset.
     */
    private fun backendLog() =
        File(File(System.getProperty("jdk.net.hosts.file")!!).absoluteFile.parentFile.parentFile, "backend.log").readText()

    /** Opens home and waits for the other user's post in the feed. */
    private fun home(block: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        // Kept for tests such as sharesThePostsLink that reach the activity itself; use closes the
        // scenario when block returns.
        scenario = it
        // the update prompt comes five seconds after the start: out of the way first
        rule.mainClock.advanceTimeBy(6_000)
        // Dismissed with cancel so the dialog doesn't cover the nodes the block taps.
        rule.waitForText("We’ve Added Updates!", 20_000)
        rule.onNodeWithText("cancel").performSemanticsAction(SemanticsActions.OnClick)
        // the trending feed, paged from the server, holds the posts of earlier tests too: scroll
        rule.onNodeWithText("Trending").performClick()
        rule.scrollToText(postText)
        block()
    }

    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Registers a user and logs in: its token. */
    private fun account(username: String): String {
        // Registers, then logs in with the same password; a failed registration stops here through
        // call's check.
        val json = JSONObject(
            mapOf(
                "username" to username, "email" to "$username@example.com", "password" to "s3cret",
                "re_password" to "s3cret", "first_name" to "Ann", "last_name" to username
            )
        ).toString().toRequestBody(jsonType)
        call("/auth/users/", null, json)
        val login = JSONObject(mapOf("username" to username, "password" to "s3cret")).toString()
        return call("/auth/token/login/", null, login.toRequestBody(jsonType)).getString("auth_token")
    }

    /**
     * Sends a POST when body is given and a GET otherwise, with the Token header only when a token
     * is given.
     */
    private fun call(path: String, token: String?, body: RequestBody? = null): JSONObject {
        val request = Request.Builder().url("https://api.social.example$path")
            .apply { if (token != null) header("Authorization", "Token $token") }
            .apply { if (body != null) post(body) }
            .build()
        // execute blocks until the reply arrives; use closes the response after the body is read.
        http.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            // A non-2xx reply throws IllegalStateException with the path, status code and body.
            check(response.isSuccessful) { "$path: ${response.code} $text" }
            // The reply must be a JSON object; an array body would throw JSONException here.
            return JSONObject(text)
        }
    }
}
