/*
 * The wallet's transactions through MainActivity against the stand-in backend, for a user who has
 * sent FIDLE to another user (the backend stores the debit beside the opening credits): the
 * wallet's See All opens the FIDLE history (the send and the FIDLE opening credit, not the FPW
 * one), and a row of the wallet's own list opens that transaction's details.
 */
package com.telvedex.fidle.screens.wallet

import com.telvedex.fidle.stopKoinWhenIdle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.unique
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransactionsTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun seeAllShowsTheFidleHistory() = wallet { to ->
        rule.onNodeWithText("See All").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { count("See All") == 0 && count("Sent to $to") == 1 }
        assertEquals(1, count("Demo wallet opening balance"))
        assertEquals(0, count("100.0 FPW"))
    }

    @Test
    fun aWalletRowOpensItsDetails() = wallet { to ->
        rule.onAllNodesWithText("Sent to $to").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { count("Transaction Details") == 1 && count("share") == 1 }
        assertEquals(1, count("25.0 FIDLE"))
        assertEquals(1, count("debit"))
    }

    /** ada sends 25 FIDLE to a new user, then opens her wallet from the drawer. */
    private fun wallet(then: (to: String) -> Unit) {
        val to = unique("bob")
        signIn(to)
        signIn(unique("ada"))
        val model = WalletViewModel()
        await(model.setPin("", "1234", "1234"))
        await(model.send(25.0, to, "1234"))
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(10_000) { count("Watch") > 0 }
            rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
            rule.onNodeWithText("Wallet").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitUntil(10_000) { count("Sent to $to") > 0 }
            then(to)
        }
    }

    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    private fun signIn(username: String) {
        var token: String? = null
        AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "T", "Tester").addOnSuccessListener {
            AuthManager.login(username, "s3cret").addOnSuccessListener { token = JSONObject(it).getString("auth_token") }
        }
        waitFor { token != null }
        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
    }

    private fun <T> await(request: PostManager.PostResult<T, *>) {
        var done: Result<T>? = null
        request.addOnSuccessListener { done = Result.success(it) }.addOnFailureListener { done = Result.failure(Exception("$it")) }
        waitFor { done != null }
        done!!.getOrThrow()
    }

    /** Fuel hands its result to the main looper, which Robolectric runs only when told. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not within 20 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
