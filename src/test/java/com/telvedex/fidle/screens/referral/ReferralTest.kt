/*
 * The referral history through MainActivity against the stand-in backend: a user whose referral
 * code another user signed up with opens it from the drawer's refer row (See refferal history);
 * it shows the statistics the backend computed and the referral, and its Claim button claims the
 * reward, after which the row reads Claimed.
 */
package com.telvedex.fidle.screens.referral

import com.telvedex.fidle.stopKoinWhenIdle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.unique
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs MainActivity and Compose on the JVM, and its main looper only moves forward
 * when something idles it; waitFor below does that.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    /**
     * JUnit builds a new instance for each test method, so the backend is started before every
     * test, ahead of the rule and of any request.
     */
    init {
        TestBackend.start()
    }

    /**
     * The rule is empty because ActivityScenario launches the activity; the rule only finds and
     * acts on the nodes of whatever is composed.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun historyShowsTheReferralAndClaimsItsReward() {
        // Ann is registered and signed in first, so her token is stored in Settings and her
        // referral code is known before Carl signs up with it.
        val me = signIn(unique("ann"))
        val friend = unique("carl")
        // Carl is registered by a direct HTTP call rather than through AuthManager, so the stored
        // token stays Ann's.
        signUp(friend, me.referralCode)
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        // use closes the scenario when the block ends, even when an assertion inside it throws.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(10_000) { count("Watch") > 0 }
            // A swipe from x = 1 to the centre drags the drawer open from the left edge.
            rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
            rule.onNodeWithText("Refer friends").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitUntil(10_000) { count("See refferal history") > 0 }
            rule.onNodeWithText("See refferal history").performSemanticsAction(SemanticsActions.OnClick)
            // count matches substrings, and each text must appear on exactly one node; the
            // statistics are only asserted once the backend's data has arrived.
            rule.waitUntil(10_000) { count("You referred $friend") == 1 && count("1Friend") == 1 }
            // the total reward: 10 FIDLE at the wallet's rate
            assertEquals(1, rule.onAllNodesWithText("$0.50").fetchSemanticsNodes().size)
            rule.onNodeWithText("Claim").performSemanticsAction(SemanticsActions.OnClick)
            // Unlike count, this lookup matches the whole text, so a node reading anything besides
            // exactly Claimed does not count.
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Claimed").fetchSemanticsNodes().size == 1 }
        }
    }

    /**
     * Gives the number of nodes whose text contains the given text, or 0 when none do, without
     * failing, so it can be polled inside waitUntil.
     */
    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    /** Registers a user as the sign-up call does, with a referral code. */
    private fun signUp(username: String, referralCode: String) {
        // The body holds the same fields as the app's sign-up, with re_password equal to password
        // and the referral code of the user being referred.
        val body = JSONObject(
            mapOf(
                "username" to username, "email" to "$username@example.com", "password" to "s3cret", "re_password" to "s3cret",
                "first_name" to "Carl", "last_name" to "Tester", "referral_code" to referralCode
            )
        ).toString().toRequestBody("application/json".toMediaType())
        // The call is made synchronously on the test thread, and use closes the response
        // afterwards.
        OkHttpClient().newCall(Request.Builder().url("https://api.social.example/auth/users/").post(body).build()).execute().use {
            // On a non-2xx status, check throws with the server's response body as the message.
            check(it.isSuccessful) { it.body!!.string() }
        }
    }

    private fun signIn(username: String): User {
        var token: String? = null
        // Login is chained inside register's success listener, so it runs only once the user
        // exists; token is set from the login reply.
        AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "Ann", "Tester").addOnSuccessListener {
            AuthManager.login(username, "s3cret").addOnSuccessListener { token = JSONObject(it).getString("auth_token") }
        }
        waitFor { token != null }
        // Storing the token makes getUser and the app's later calls act as this user.
        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
        var me: User? = null
        AuthManager.getUser().addOnSuccessListener { me = it }
        waitFor { me != null }
        // The !! holds, because waitFor returns only once me is set and throws otherwise.
        return me!!
    }

    /** Fuel hands its result to the main looper, which Robolectric runs only when told. */
    private fun waitFor(condition: () -> Boolean) {
        // The 20-second deadline is measured by the wall clock from the first check.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not within 20 s" }
            // Idling runs the tasks queued on the main looper, which is where the listeners above
            // fire.
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the request threads time to finish between polls.
            Thread.sleep(20)
        }
    }
}
