/*
 * The wallet and referral jobs through MainActivity against the stand-in backend, for a user
 * signed in as the log-in screen leaves one (the stored token): the drawer's Wallet row opens the
 * wallet with the balance the backend computed (a demo wallet opens with 100 FIDLE), and the
 * drawer's refer row shows the user's referral code; the token screen's Send finds another user by
 * name and opens the send screen for them.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.ui.test.hasAnySibling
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
import androidx.test.core.app.ActivityScenario
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.signedInUser
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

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
        signedInUser("ada")
        openFromDrawer("Wallet") {
            rule.waitForText("Demo Wallet")
            rule.waitForText("100 ")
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
    fun tokenScreenSendsToAUserFoundByName() {
        val to = signedInUser("eve")
        signedInUser("cy")
        openFromDrawer("Wallet") {
            rule.waitForText("View all")
            rule.onNodeWithText("View all").performSemanticsAction(SemanticsActions.OnClick)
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
        }
    }

    private fun openFromDrawer(row: String, then: () -> Unit) {
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Watch")
            rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
            // the update prompt may have opened its dialog window over the drawer by now
            rule.onNodeWithText(row).performSemanticsAction(SemanticsActions.OnClick)
            then()
        }
    }
}
