/*
 * The wallet and referral jobs through MainActivity against the stand-in backend, for a user
 * signed in as the log-in screen leaves one (the stored token): the drawer's Wallet row opens the
 * wallet with the balance the backend computed (a demo wallet opens with 100 FIDLE), and the
 * drawer's refer row shows the user's referral code. The token screen (the wallet's View all) shows
 * each token's balance and its worth, and its security card sets, then changes, the wallet PIN
 * through SecurityActivity, run as the system would run it from the intent the screen started; its
 * Send finds another user by name and sends them FIDLE, and its swap row swaps FPW for FIDLE, each
 * once the PIN screen (here its answer) hands back the PIN, and the balances the backend then
 * computes show it.
 */
package com.telvedex.fidle.screens.wallet

import com.telvedex.fidle.stopKoinWhenIdle
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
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
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.activities.SecurityActivity
import com.telvedex.fidle.await
import com.telvedex.fidle.signedInUser
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForText
import com.telvedex.fidle.waitForWholeText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun drawerOpensTheWalletWithTheComputedBalance() {
        signedInUser("ada")
        openFromDrawer("Wallet") {
            rule.waitForText("Demo Wallet")
            rule.waitForText("100 ")
            // the eye hides the amount
            rule.onNodeWithContentDescription("visibility").performClick()
            rule.waitForText("**** ")
            rule.onAllNodesWithText("100 ").assertCountEquals(0)
        }
    }

    @Test
    fun referFriendShowsMyReferralCode() {
        val me = signedInUser("bob")
        openFromDrawer("Refer friends") {
            rule.waitForText(me.referralCode)
        }
    }

    @Test
    fun tokenScreenShowsEachTokenAndSetsThenChangesThePin() {
        signedInUser("ada")
        openTokenScreen { app ->
            rule.waitForText("$ 5.0")
            rule.onNodeWithText("Power").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("Available power")
            rule.waitForText("$ 1.0")
            // the settings icon beside the tabs (the clickable image) opens the security card
            rule.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)).performSemanticsAction(SemanticsActions.OnClick)
            rule.onNodeWithText("Set pin").performSemanticsAction(SemanticsActions.OnClick)
            security(app) {
                typePin("2589")
                rule.waitForWholeText("Confirm your PIN")
                typePin("2589")
            }
            rule.waitForWholeText("Done successfully")
            assertTrue(await(WalletViewModel().verifyPin("2589")).isSuccess)
            rule.onNodeWithText("OK").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNodeWithText("Change pin").performSemanticsAction(SemanticsActions.OnClick)
            security(app) {
                typePin("2589")
                rule.waitForWholeText("Enter a new PIN")
                typePin("1357")
                rule.waitForWholeText("Confirm your PIN")
                typePin("1357")
            }
            rule.waitForWholeText("Done successfully")
            assertTrue(await(WalletViewModel().verifyPin("1357")).isSuccess)
        }
    }

    @Test
    fun tokenScreenSendsFidleToAUserFoundByName() {
        val to = signedInUser("eve")
        signedInUser("cy")
        await(WalletViewModel().setPin("", "1234", "1234")).getOrThrow()
        openTokenScreen { app ->
            // Send is the first of the action row's icon buttons, above the word Send
            val send = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("Send"))
            rule.waitUntil(10_000) { rule.onAllNodes(send).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(send).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("Send Options")
            rule.onNodeWithText("Send to Fidle User").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNode(hasSetTextAction()).performTextInput(to.username)
            val found = hasText("Send") and hasClickAction()
            rule.waitUntil(10_000) { rule.onAllNodes(found).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(found).performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("@${to.username}")
            rule.waitForText("Available Balance: 100")
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("25")
            rule.onNodeWithText("Send").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("Are you sure you want to send 25 FDC to @${to.username}")
            rule.onNodeWithText("Confirm").performSemanticsAction(SemanticsActions.OnClick)
            answerPin(app, "1234")
            rule.waitForWholeText("Sucessful")
            // Done goes back to the token screen, which loads the balance again
            rule.onNodeWithText("Done").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForWholeText("75.0")
        }
    }

    @Test
    fun tokenScreenSwapsFpwForFidleWithThePin() {
        signedInUser("cy")
        await(WalletViewModel().setPin("", "4321", "4321")).getOrThrow()
        openTokenScreen { app ->
            rule.onNodeWithText("swap").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("Balance: 100.0")
            // the card that turns pay and get round: the swap picture, above You Get
            rule.onNode(hasClickAction() and hasContentDescription("") and hasAnySibling(hasText("You Get"))).assertIsDisplayed()
            rule.onNode(hasSetTextAction()).performTextInput("50")
            rule.onNode(hasText("Swap") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            answerPin(app, "4321")
            // at the wallet's rates (a FIDLE is worth five FPW), 50 FPW give 10 FIDLE
            rule.waitForWholeText("Your swap went through")
            rule.waitForWholeText("Balance: 50.0")
            rule.waitForWholeText("Balance: 110.0")
        }
    }

    private fun openTokenScreen(then: (ActivityScenario<MainActivity>) -> Unit) = openFromDrawer("Wallet") {
        rule.waitForText("View all")
        rule.onNodeWithText("View all").performSemanticsAction(SemanticsActions.OnClick)
        then(it)
    }

    /** The PIN screen the app asked to verify the PIN, answered with pin (Robolectric starts no activity for it). */
    private fun answerPin(app: ActivityScenario<MainActivity>, pin: String) {
        var asked: Intent? = null
        waitFor {
            app.onActivity { asked = shadowOf(it).nextStartedActivityForResult?.intent }
            asked != null
        }
        assertEquals("verifyPin", asked!!.getStringExtra("action"))
        app.onActivity { shadowOf(it).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("pin", pin)) }
    }

    /** Runs the SecurityActivity the app started for a result, from its intent, lets the person act on it and hands its answer back. */
    private fun security(app: ActivityScenario<MainActivity>, act: () -> Unit) {
        var asked: Intent? = null
        waitFor {
            app.onActivity { asked = shadowOf(it).nextStartedActivityForResult?.intent }
            asked != null
        }
        ActivityScenario.launchActivityForResult<SecurityActivity>(Intent(asked).setPackage("com.telvedex.fidle")).use { pinScreen ->
            act()
            waitFor { pinScreen.state == Lifecycle.State.DESTROYED || finishing(pinScreen) }
            app.onActivity { shadowOf(it).receiveResult(asked, pinScreen.result.resultCode, pinScreen.result.resultData) }
        }
    }

    private fun finishing(scenario: ActivityScenario<SecurityActivity>): Boolean {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    /** The PIN screen's keypad (in SecurityActivity's window, under its bar's title): the digits, then its confirm key. */
    private fun typePin(pin: String) {
        val onPinScreen = hasAnyAncestor(hasAnyDescendant(hasText("Enter PIN")))
        rule.waitFor { rule.onAllNodes(hasText("1") and onPinScreen).fetchSemanticsNodes().isNotEmpty() }
        pin.forEach { rule.onNode(hasText(it.toString()) and onPinScreen).performSemanticsAction(SemanticsActions.OnClick) }
        rule.onNode(hasClickAction() and hasContentDescription("") and onPinScreen).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun openFromDrawer(row: String, then: (ActivityScenario<MainActivity>) -> Unit) {
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Watch")
            rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
            // the update prompt may have opened its dialog window over the drawer by now
            rule.onNodeWithText(row).performSemanticsAction(SemanticsActions.OnClick)
            then(it)
        }
    }
}
