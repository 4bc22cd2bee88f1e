/*
 * The notifications job through MainActivity as the app starts it (a later run, signed in), against
 * the stand-in backend: the top bar's bell carries the count of unread notifications and opens the
 * list; a tapped notification is read, Mark all read reads the rest, and a comment's notification
 * opens the commented post.
 */
package com.telvedex.fidle.screens.notification

import com.telvedex.fidle.stopKoinWhenIdle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.newUser
import com.telvedex.fidle.signIn
import com.telvedex.fidle.signedInUser
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    init {
        // The constructor runs before the rule and each test body, and JUnit makes a new instance
        // for every test, so the backend is started before each test.
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun bellBadgeOpensTheListWhereNotificationsAreReadOneAndAll() {
        val ada = signedInUser("Ada")
        // Ada's token is read back from Settings now, so the test can switch back to her after
        // acting as Grace.
        val adaToken = runBlocking { GlobalContext.get().get<Settings>().tokenFlow.first() }
        // The multipart post is sent while Ada's token is the stored one, and its JSON reply
        // carries the id that Grace's comment targets.
        val (_, _, posted) = Fuel.upload(Endpoints.POST, Method.POST, listOf("content" to "Sunset at the pier")).responseString()
        val postId = JSONObject(posted.get()).getString("id")
        signIn(newUser("Grace").second)
        // Grace follows Ada and then comments on her post. This gives Ada exactly two
        // notifications, which is why the bell later shows 2.
        Fuel.post(Endpoints.FOLLOW(ada.id)).responseString()
        await(PostManager.comment("Lovely", "", postId)).getOrThrow()
        signIn(adaToken)
        // Marking the first run done makes the launch land on home ("Watch") instead of the
        // onboarding.
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Watch")
            rule.waitForText("2")
            rule.onNodeWithText("2").performClick()
            rule.waitForText("New follower")
            rule.onNodeWithText("New follower").performClick()
            // Marking a notification read happens on the server after the tap, so the test polls
            // the badge endpoint until it drops from 2 to 1.
            waitFor { unread().contains("\"unread\":1") }
            rule.onNodeWithText("Mark all read").performClick()
            waitFor { unread().contains("\"unread\":0") }
            // "New comment" stays in the list after Mark all read, and tapping it must open Ada's
            // post.
            rule.onNodeWithText("New comment").performClick()
            rule.waitForText("Sunset at the pier")
        }
    }

    /**
     * Returns the raw badge body for the stored token. Callers match the "unread":n text rather
     * than parsing the JSON.
     */
    private fun unread(): String = Fuel.get(Endpoints.GET_NOTIFICATION_BADGE).responseString().third.get()
}
