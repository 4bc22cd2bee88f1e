/*
 * Promoting a post (jobs 61-63) in MainActivity (the Hilt host of the view models) against the
 * stand-in backend, for a signed-in user with a post of their own: the boost flow through its
 * steps (goal, audience with a location and an interest, budget, preview, Boost Now) makes the
 * boost the backend then lists; the post activity lists the running boost, and its "view" opens
 * the post's statistics on the active promotion. The screens open at their routes in a NavHost of
 * the app's post graph: their entries (the profile's menu and post statistics) are the profile
 * graph's.
 */
package com.telvedex.fidle.screens.promoteScreen

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.InlineDataPart
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.navigation.graphs.postGraph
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
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromoteTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopApp() {
        // the activity goes first, so that its view models' work is cancelled before Koin stops
        rule.activityRule.scenario.close()
        stopKoin()
    }

    private lateinit var navController: NavHostController
    private lateinit var token: String
    private lateinit var postId: String

    @Before
    fun signInWithAPost() {
        val username = "ada${System.nanoTime()}"
        await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "Ada", "Lovelace"))
        token = JSONObject(await(AuthManager.login(username, "s3cret"))).getString("auth_token")
        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
        postId = JSONObject(
            Fuel.upload(Endpoints.POST).add(InlineDataPart("boost me", "content"))
                .header("Authorization", "Token $token").responseString().third.get()
        ).getString("id")
    }

    @Test
    fun boostsAPostThroughTheSteps() {
        open("Boost Post/$postId")
        tap("More Engagement")
        tap("Next")
        tap("Location")
        waitForText("Search Location")
        rule.onNode(hasSetTextAction()).performTextInput("Ikeja")
        tap("Ikeja, Lagos, Nigeria")
        tap("Done")
        tap("Interest")
        tap("Music")
        tap("Done")
        tap("Male")
        tap("Continue")
        waitForText("How long do you want this Ad to run?")
        tap("Continue")
        waitForText("Sponsored")
        tap("Boost Now")
        waitForText("start")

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
        Endpoints.BOOST_POST(postId).httpPost().header("Authorization", "Token $token").jsonBody(
            JSONObject(mapOf(
                "min_age" to 18, "max_age" to 40, "target_gender" to "All", "location" to "1", "interest" to "Music",
                "total_audience" to 1500, "budget" to "100", "start_date" to now.minusMinutes(1).toString(),
                "end_date" to now.plusDays(3).toString()
            )).toString()
        ).responseString().third.get()
        open("PostActivity")
        tap("view")
        waitForText("Post Review")
        waitForText("running")
    }

    private fun open(route: String) {
        rule.runOnUiThread {
            rule.activity.setContent {
                navController = rememberNavController()
                val navViewModel: NavViewModel = hiltViewModel()
                NavHost(navController, startDestination = "start") {
                    composable("start") { Text("start") }
                    postGraph(navController, GlobalContext.get().get(), navViewModel)
                }
            }
        }
        rule.waitForIdle()
        rule.runOnUiThread { navController.navigate(route) }
        rule.waitForIdle()
    }

    private fun boosts() = JSONObject(
        Endpoints.GET_BOOST_POST_ACTIVITIES.httpGet().header("Authorization", "Token $token").responseString().third.get()
    ).getJSONArray("results")


    /** Clicks through the semantics action: the test screen is small, the buttons may lie past it. */
    private fun tap(text: String) {
        waitForText(text)
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun waitForText(text: String) =
        waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        condition()
    }

    private fun <T> await(request: AuthManager.AuthResult<T, FuelError>): T {
        var result: Result<T>? = null
        request.addOnSuccessListener { result = Result.success(it) }
            .addOnFailureListener { result = Result.failure(it) }
        waitFor { result != null }
        return result!!.getOrThrow()
    }
}
