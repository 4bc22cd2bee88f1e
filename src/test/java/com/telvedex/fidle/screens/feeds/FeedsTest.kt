/*
 * Home's feeds and stories (jobs 17, 18, 24, 27, 28, 29) and the search (job 31), through
 * MainActivity as a signed-in user reaches them, against the stand-in backend, where another user
 * posts and tells stories first: the feeds' tabs and the story row (the global feed's first page
 * replaces the posts Room kept); following nobody, the suggested people; an emoji from a long press
 * on a post's heart; a post's video opens the video feed, whose comments sheet sends a comment; the
 * top bar's search finds the user, whose profile it opens, and the post; a story posted from the
 * row's create bubble with the gallery's image; another user's story, which counts the view; my
 * story and who viewed it; my first story, which the timer doesn't skip.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.stopKoinWhenIdle
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.fuel.core.FileDataPart
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.newUser
import com.telvedex.fidle.scrollToText
import com.telvedex.fidle.signIn
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer
import com.telvedex.fidle.await
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForText
import com.telvedex.fidle.waitForWholeText
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

@RunWith(RobolectricTestRunner::class)
class FeedsTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    private val author = newUser("Ann")
    private val authorName = author.first
    private val authorToken = author.second

    @Test
    fun homeShowsTheFeedsAndTheStoriesOfTheFollowed() {
        call("/posts/", authorToken, "content" to "Hello from $authorName")
        call("/user/my-stories/", authorToken, "content" to "Story of $authorName")
        followAuthor(viewer())
        // a post kept from an earlier visit, newest of all, that the server no longer has
        runBlocking { GlobalContext.get().get<FidleDataBase>().feedDao().insert(FeedItem(id = "gone", content = "Gone post", timestamp = "9999999999999")) }
        home {
            // the story row holds the author's story
            rule.waitForWholeText(authorName)
            rule.onNodeWithText("Following").performClick()
            rule.waitForText("Hello from $authorName", 20_000)
            rule.onNodeWithText("Trending").performClick()
            rule.scrollToText("Hello from $authorName")
            rule.onNodeWithText("All").performClick()
            rule.waitForText("Hello from $authorName", 20_000)
            // the global feed's first page replaced what Room kept
            rule.waitUntil(20_000) { rule.onAllNodes(hasText("Gone post")).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun followingNobodyOffersSuggestedPeople() {
        viewer()
        home {
            rule.onNodeWithText("Following").performClick()
            rule.waitForWholeText("View Suggested people")
            rule.onNodeWithText("View Suggested people").performSemanticsAction(SemanticsActions.OnClick)
            rule.scrollToText(authorName)
        }
    }

    @Test
    fun likesAPostWithAnEmoji() {
        val post = call("/posts/", authorToken, "content" to "Like me $authorName")
        val viewer = viewer()
        followAuthor(viewer)
        home {
            rule.onNodeWithText("Following").performClick()
            rule.waitForText("Like me $authorName", 20_000)
            // a long press on the heart offers the emojis
            rule.onNode(hasContentDescription("Favorite Item") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick), useUnmergedTree = true)
                .performTouchInput { longClick() }
            rule.waitForWholeText("\uD83D\uDC4F")
            rule.onNodeWithText("\uD83D\uDC4F").performClick()
            rule.waitFor { call("/posts/${post.getString("id")}/", viewer.second).getString("reaction") == "\uD83D\uDC4F" }
        }
    }

    @Test
    fun aVideoOpensTheVideoFeedWhereItTakesAComment() {
        val video = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "clip.mp4")
        video.writeBytes(ByteArray(64))
        call("/posts/", authorToken, "content" to "Watch $authorName", file = video)
        val viewer = viewer()
        followAuthor(viewer)
        home {
            rule.onNodeWithText("Following").performClick()
            rule.waitForText("Watch $authorName", 20_000)
            // the video: the clickable box around the player and its mute button
            rule.onNode(hasClickAction() and hasAnyChild(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)), useUnmergedTree = true)
                .performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForWholeText("Share")
            // its comments: the button above the count of comments, after the likes'
            rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("0")))[1]
                .performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("Your comment will be here")
            rule.onNodeWithContentDescription("close").assertIsDisplayed()
            rule.onNode(hasSetTextAction()).performTextInput("Nice video")
            rule.onNodeWithContentDescription("send").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("${viewer.first}  Nice video")
        }
    }

    @Test
    fun searchFindsPeopleAndPosts() {
        call("/posts/", authorToken, "content" to "Searchable words $authorName")
        viewer()
        home {
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Fidle"))).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            rule.waitFor { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasSetTextAction()).performTextInput(authorName)
            rule.waitForText("Ann Tester", 20_000)
            rule.onNodeWithText("Post").performClick()
            rule.waitForText("Searchable words $authorName", 20_000)
            // a person found opens their profile
            rule.onNodeWithText("People").performClick()
            rule.waitForText("Ann Tester", 20_000)
            rule.onNodeWithText("Ann Tester").performClick()
            rule.waitForText("Chat", 20_000)
        }
    }

    @Test
    fun postsAStory() {
        val viewer = viewer()
        val image = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "story.png")
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        home { scenario ->
            // the create-story bubble (the user's picture): the first of the story row
            val bubble = hasClickAction() and (hasContentDescription("post Image") or hasAnyDescendant(hasContentDescription("post Image")))
            rule.waitFor { rule.onAllNodes(bubble).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(bubble).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // the gallery hands back the picked image (as its confirm does)
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            var gallery: ShadowActivity.IntentForResult? = null
            rule.waitFor {
                gallery = shadowOf(activity).nextStartedActivityForResult
                gallery?.intent?.action == "com.telvedex.fidle.activities.GalleryActivity"
            }
            Transformer.put("post_list", listOf(Uri.fromFile(image)))
            shadowOf(activity).receiveResult(gallery!!.intent, Activity.RESULT_OK, Intent().putExtra("post_list", Uri.fromFile(image).toString()))
            rule.waitForText("Add a caption")
            rule.onNodeWithContentDescription("cancel").assertIsDisplayed()
            rule.onNode(hasSetTextAction()).performTextInput("My day")
            // the caption field's trailing button posts the story
            rule.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction()), useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
            rule.waitFor { stories(viewer.second).length() == 1 }
            assertEquals("My day", stories(viewer.second).getJSONObject(0).getString("content"))
            // a second after posting, the app reloads my stories on IO: let that end before the app stops
            Thread.sleep(1_500)
        }
    }

    @Test
    fun viewsAnotherUsersStory() {
        val story = call("/user/my-stories/", authorToken, "content" to "Story of $authorName")
        viewer()
        home {
            rule.waitForWholeText(authorName)
            rule.mainClock.autoAdvance = false
            // the story row: my create-story bubble, then the author's story
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(authorName)))[1].performSemanticsAction(SemanticsActions.OnClick)
            stepUntilShown("Story of $authorName")
            rule.waitFor { call("/user/stories/${story.getString("id")}/viewers/", authorToken).getJSONArray("results").length() == 1 }
        }
    }

    @Test
    fun showsWhoViewedMyStory() {
        val viewer = viewer()
        val story = call("/user/my-stories/", viewer.second, "content" to "My story")
        call("/user/stories/${story.getString("id")}/", newUser("Quinn").second)
        home {
            rule.waitForWholeText(viewer.first)
            rule.mainClock.autoAdvance = false
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(viewer.first))).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            stepUntilShown("My story")
            rule.onNode(hasContentDescription("eye")).performSemanticsAction(SemanticsActions.OnClick)
            stepUntilShown("Views(1)")
            stepUntilShown("Quinn Tester")
            // the sheet's opening reloads my stories on IO: let that end before the app stops
            Thread.sleep(1_000)
        }
    }

    @Test
    fun myFirstStoryIsNotSkipped() {
        val viewer = viewer()
        call("/user/my-stories/", viewer.second, "content" to "My story")
        call("/user/my-stories/", viewer.second, "content" to "My next story")
        home {
            rule.waitForWholeText(viewer.first)
            rule.mainClock.autoAdvance = false
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(viewer.first))).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
            rule.waitUntil(20_000) { step(); shown("My story") || shown("My next story") }
            val (first, second) = if (shown("My story")) "My story" to "My next story" else "My next story" to "My story"
            repeat(40) { step() }
            assertTrue("$first still shows after 2 s", shown(first) && !shown(second))
            // the sheet's opening reloads my stories on IO: let that end before the app stops
            Thread.sleep(1_000)
        }
    }

    /**
     * A new user signed in, past the onboarding, and kept in Room where AuthManager.currentUser reads
     * it (the story row's own bubble, the suggested people): its username and token.
     */
    private fun viewer(): Pair<String, String> {
        val viewer = newUser("Vic")
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        signIn(viewer.second)
        val user = await(AuthManager.getUser()).getOrThrow()
        runBlocking {
            AuthManager.userRepository.clearCurrentUser()
            AuthManager.userRepository.insertUser(user)
        }
        return viewer
    }

    /** Opens home with the update prompt (five seconds after the start) out of the way. */
    private fun home(block: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.mainClock.advanceTimeBy(6_000)
            rule.waitForText("We’ve Added Updates!", 20_000)
            rule.onNodeWithText("cancel").performSemanticsAction(SemanticsActions.OnClick)
            block(it)
        }

    /**
     * Steps the clocks by hand until text shows: the stories play on them (one in 5 s, then the sheet
     * closes), which the rule's own waits would run through.
     */
    private fun stepUntilShown(text: String) = rule.waitUntil(20_000) {
        step()
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        rule.mainClock.advanceTimeBy(50)
    }

    private fun followAuthor(viewer: Pair<String, String>) {
        val authorId = call("/auth/users/me/", authorToken).getString("id")
        "https://api.social.example/users/$authorId/follow/".httpPost().header("Authorization", "Token ${viewer.second}").responseString()
    }

    private fun stories(token: String) = call("/user/my-stories/", token).getJSONArray("results")

    /** A multipart POST (or a GET without parts) to the backend as the token's user: the answer. */
    private fun call(path: String, token: String, vararg parts: Pair<String, Any?>, file: File? = null): JSONObject {
        val url = "https://api.social.example$path"
        val request = if (parts.isEmpty()) url.httpGet()
        else url.httpUpload(parameters = parts.toList()).apply { if (file != null) add(FileDataPart(file, "media")) }
        return JSONObject(request.header("Authorization", "Token $token").responseString().third.get())
    }
}
