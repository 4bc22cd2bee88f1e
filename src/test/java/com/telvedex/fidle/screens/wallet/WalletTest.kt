/*
 * The wallet and referral jobs through MainActivity against the stand-in backend, for a user
 * signed in as the log-in screen leaves one (the stored token): the drawer's Wallet row opens the
 * wallet with the balance the backend computed (a demo wallet opens with 100 FIDLE), and the
 * drawer's refer row shows the user's referral code; the token screen's Send finds another user by
 * name and opens the send screen for them.
 */
package com.telvedex.fidle.screens.wallet

import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import com.github.kittinunf.fuel.core.FuelError
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoin()

    @Test
    fun drawerOpensTheWalletWithTheComputedBalance() {
        signIn("ada")
        openFromDrawer("Wallet") {
            waitForText("Demo Wallet")
            waitForText("100 ")
        }
    }

    @Test
    fun referFriendShowsMyReferralCode() {
        val me = signIn("bob")
        openFromDrawer("Refer friends") {
            waitForText(me.referralCode)
        }
    }

    @Test
    fun tokenScreenSendsToAUserFoundByName() {
        val to = signIn("eve")
        signIn("cy")
        openFromDrawer("Wallet") {
            waitForText("View all")
            rule.onNodeWithText("View all").performSemanticsAction(SemanticsActions.OnClick)
            // Send is the first of the action row's icon buttons, above the word Send
            val send = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("Send"))
            rule.waitUntil(10_000) { rule.onAllNodes(send).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(send).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            waitForText("Send Options")
            rule.onNodeWithText("Send to Fidle User").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNode(hasSetTextAction()).performTextInput(to.username)
            val found = hasText("Send") and hasClickAction()
            rule.waitUntil(10_000) { rule.onAllNodes(found).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(found).performSemanticsAction(SemanticsActions.OnClick)
            waitForText("@${to.username}")
            waitForText("Available Balance: 100")
        }
    }

    private fun openFromDrawer(row: String, then: () -> Unit) {
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Watch")
            rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
            // the update prompt may have opened its dialog window over the drawer by now
            rule.onNodeWithText(row).performSemanticsAction(SemanticsActions.OnClick)
            then()
        }
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** A new user, signed in as the log-in screen does: the answer's auth_token is stored. */
    private fun signIn(name: String): User {
        val username = "$name${System.nanoTime()}"
        await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", name, "Tester"))
        val token = JSONObject(await(AuthManager.login(username, "s3cret"))).getString("auth_token")
        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
        return await(AuthManager.getUser())
    }

    /** Fuel hands its result to the main looper, which Robolectric runs only when told. */
    private fun <T> await(request: AuthManager.AuthResult<T, FuelError>): T {
        var result: Result<T>? = null
        request.addOnSuccessListener { result = Result.success(it) }.addOnFailureListener { result = Result.failure(it) }
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!.getOrThrow()
    }
}
