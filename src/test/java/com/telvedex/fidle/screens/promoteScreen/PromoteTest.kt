/*
 * Promoting a post (jobs 61-63) through MainActivity as the app starts it (a later run, signed in),
 * against the stand-in backend, for a user with a complete profile and a post of their own. Each
 * job starts where the app offers it: the bottom bar's Profile, the profile's menu, its "See
 * Boosted Post Activity" row. There a boost that ended offers Boost, whose flow through its steps
 * (goal, audience with a location and an interest, budget, preview, Boost Now) makes the boost the
 * backend then lists and returns to the post activity; a running boost's "view" opens the post's
 * statistics on the active promotion.
 */
package com.telvedex.fidle.screens.promoteScreen

import com.telvedex.fidle.stopKoinWhenIdle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.InlineDataPart
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.unique
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForWholeText
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromoteTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    private val username = unique("ada")
    private lateinit var token: String
    private lateinit var postId: String

    @Before
    fun signInWithAPost() {
        await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "Ada", "Lovelace")).getOrThrow()
        token = JSONObject(await(AuthManager.login(username, "s3cret")).getOrThrow()).getString("auth_token")
        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
        await(AuthManager.updateUser("1", "1", "1", "Female", username, "music")).getOrThrow()
        postId = JSONObject(
            Fuel.upload(Endpoints.POST).add(InlineDataPart("boost me", "content"))
                .header("Authorization", "Token $token").responseString().third.get()
        ).getString("id")
    }

    @Test
    fun boostsAPostThroughTheSteps() {
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        boost(from = now.minusDays(8), to = now.minusDays(1))
        postActivity {
            tap("Boost")
            tap("More Engagement")
            tap("Next")
            tap("Location")
            rule.waitForWholeText("Search Location")
            rule.onNode(hasSetTextAction()).performTextInput("Ikeja")
            tap("Ikeja, Lagos, Nigeria")
            tap("Done")
            tap("Interest")
            tap("Music")
            tap("Done")
            tap("Male")
            tap("Continue")
            rule.waitForWholeText("How long do you want this Ad to run?")
            tap("Continue")
            rule.waitForWholeText("Sponsored")
            tap("Boost Now")
            // back on the post activity
            rule.waitFor { has("Post Activity") && !has("Sponsored") }
        }
        val boost = boosts().getJSONObject(0)
        assertEquals(postId, boost.getJSONObject("post").getString("id"))
        assertEquals("Ikeja, Lagos, Nigeria", boost.getString("location"))
        assertEquals("Music", boost.getString("interest"))
        assertEquals("Male", boost.getString("target_gender"))
        assertEquals("running", boost.getString("status"))
    }

    @Test
    fun postActivityListsTheBoostAndViewsItsStatistics() {
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        boost(from = now.minusMinutes(1), to = now.plusDays(3))
        postActivity {
            tap("view")
            rule.waitForWholeText("Post Review")
            rule.waitForWholeText("running")
            rule.onNodeWithContentDescription("back").performClick()
            rule.waitFor { !has("Post Review") }
        }
    }

    /** A boost of the post, made on the backend, running between the two times. */
    private fun boost(from: OffsetDateTime, to: OffsetDateTime) {
        Endpoints.BOOST_POST(postId).httpPost().header("Authorization", "Token $token").jsonBody(
            JSONObject(mapOf(
                "min_age" to 18, "max_age" to 40, "target_gender" to "All", "location" to "1", "interest" to "Music",
                "total_audience" to 1500, "budget" to "100", "start_date" to from.toString(), "end_date" to to.toString()
            )).toString()
        ).responseString().third.get()
    }

    /** The app as a later run opens it, then the bottom bar's Profile, its menu and the post activity row. */
    private fun postActivity(job: () -> Unit) {
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            tap("Profile")
            rule.waitForWholeText("@$username")
            rule.onNodeWithContentDescription("menu").performSemanticsAction(SemanticsActions.OnClick)
            tap("See Boosted Post Activity")
            rule.waitForWholeText("Post Activity")
            job()
        }
    }

    private fun boosts() = JSONObject(
        Endpoints.GET_BOOST_POST_ACTIVITIES.httpGet().header("Authorization", "Token $token").responseString().third.get()
    ).getJSONArray("results")

    /** Clicks through the semantics action: the update prompt may lie over the screen, or the node below it. */
    private fun tap(text: String) {
        rule.waitForWholeText(text)
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun has(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

}
