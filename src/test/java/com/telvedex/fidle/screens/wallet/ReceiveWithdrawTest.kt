/*
 * Receiving and withdrawing through MainActivity against the stand-in backend, from the wallet's
 * buttons: Receive shows the user's wallet address (the backend's) and copies it to the
 * clipboard; Withdraw sends FIDLE to an outside address once the PIN screen (here its answer)
 * hands back the PIN, and the balance the backend then computes shows the payout.
 */
package com.telvedex.fidle.screens.wallet

import com.telvedex.fidle.stopKoinWhenIdle
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.unique
import com.telvedex.fidle.data.dataModels.WalletBalance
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

/**
 * Robolectric runs the activity and its Compose UI on the JVM, with a main looper that advances
 * only when idled.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveWithdrawTest {
    /**
     * Runs for every test instance, before the rule and before any request is sent.
     */
    init {
        TestBackend.start()
    }

    /**
     * Empty, since ActivityScenario launches MainActivity; the rule only queries and drives nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun stopApp() = stopKoinWhenIdle()

    /**
     * The body runs inside wallet, after the user is signed in, has a PIN and has the Wallet
     * screen open; the scenario is not needed here.
     */
    @Test
    fun receiveShowsAndCopiesMyAddress() = wallet { _ ->
        val address = balance().wallet_address
        rule.onNodeWithText("Receive").performSemanticsAction(SemanticsActions.OnClick)
        // Both the address and the header must each appear on exactly one node before the copy
        // button is pressed.
        rule.waitUntil(10_000) { count(address) == 1 && count("YOUR FIDLE ADDRESS") == 1 }
        // the copy button (an icon without a label) comes before the header's back arrow
        rule.onAllNodes(hasClickAction() and hasContentDescription("")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // Under Robolectric the clipboard service keeps what the app put there, so it can be read
        // back in the test.
        val clipboard = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ClipboardManager::class.java)
        // If nothing was copied, primaryClip is null and the !! fails the test.
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withdrawPaysOutToAnAddressWithThePin() = wallet { scenario ->
        rule.onNodeWithText("Withdraw").performSemanticsAction(SemanticsActions.OnClick)
        // The screen is ready once the starting balance of 100.0 is shown.
        rule.waitUntil(10_000) { count("Available Balance: 100.0 FDC") == 1 }
        rule.onNodeWithContentDescription("back").assertIsDisplayed()
        // The scanner is opened and then left with back, to check that the form comes back intact.
        rule.onNodeWithContentDescription("scan QR code").performClick()
        rule.waitUntil(10_000) { count("Scan the QR code") == 1 }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { count("Available Balance: 100.0 FDC") == 1 }
        // Field 0 is the address and field 1 the amount, in the order the form composes them;
        // replacement overwrites anything already in the address field.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("0x00000000000000000000000000000000000000ab")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("30")
        // Send starts SecurityActivity for a result; the test never launches it, and answers in
        // its place below.
        rule.onNodeWithText("Send").performSemanticsAction(SemanticsActions.OnClick)
        scenario.onActivity {
            // The shadow returns the request MainActivity recorded, so its action and its action
            // extra can both be checked in one comparison.
            val asked = shadowOf(it).nextStartedActivityForResult.intent
            assertEquals("com.telvedex.fidle.activities.SecurityActivity" to "verifyPin", asked.action to asked.getStringExtra("action"))
            // The PIN returned is the one wallet set, 1234, as the PIN screen would hand it back.
            shadowOf(it).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("pin", "1234"))
        }
        // After sending 30 from 100, the backend's balance is polled until it reads 70.0.
        waitFor { balance().balances.main.FIDLE == 70.0 }
        rule.waitUntil(10_000) { count("You sent 30 FIDLE") == 1 }
    }

    /** A new user with a wallet PIN opens the wallet from the drawer. */
    private fun wallet(then: (ActivityScenario<MainActivity>) -> Unit) {
        signIn(unique("ada"))
        // An empty old PIN and the new PIN twice set the first PIN; await throws if the backend
        // refuses.
        await(WalletViewModel().setPin("", "1234", "1234"))
        // Written before the launch, so MainActivity reads it when it starts.
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(10_000) { count("Watch") > 0 }
            // A swipe from the left edge (x = 1) to the centre opens the drawer.
            rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
            rule.onNodeWithText("Wallet").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitUntil(10_000) { count("Demo Wallet") > 0 }
            // then runs inside use, so the scenario is still open and is closed after the test's
            // steps.
            then(it)
        }
    }

    /** The wallet balance as the backend computes it now. */
    private fun balance(): WalletBalance {
        // The LiveData only serves as a place for retrieveWallets to put its result; waitFor pumps
        // the main looper until a value is there.
        val into = MutableLiveData<WalletBalance>()
        WalletViewModel().retrieveWallets(into)
        waitFor { into.value != null }
        return into.value!!
    }

    /**
     * Counts nodes whose text contains the given text; 0 when there are none, so it can be polled.
     */
    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    private fun signIn(username: String) {
        var token: String? = null
        // Login runs only after registration succeeds, and its reply yields the token.
        AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "T", "Tester").addOnSuccessListener {
            AuthManager.login(username, "s3cret").addOnSuccessListener { token = JSONObject(it).getString("auth_token") }
        }
        waitFor { token != null }
        // With the token stored, later WalletViewModel calls are made as this user.
        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
    }

    /**
     * Turns the request's success and failure listeners into a blocking wait; a failure is wrapped
     * in an Exception built from its string and rethrown by getOrThrow, and a success value is
     * discarded.
     */
    private fun <T> await(request: PostManager.PostResult<T, *>) {
        var done: Result<T>? = null
        request.addOnSuccessListener { done = Result.success(it) }.addOnFailureListener { done = Result.failure(Exception("$it")) }
        waitFor { done != null }
        done!!.getOrThrow()
    }

    /** Fuel hands its result to the main looper, which Robolectric runs only when told. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 20 seconds of wall-clock time from the first check.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not within 20 s" }
            // Idling the main looper is what runs the queued success and failure listeners.
            shadowOf(Looper.getMainLooper()).idle()
            // A short sleep between polls gives the request threads time to finish.
            Thread.sleep(20)
        }
    }
}
