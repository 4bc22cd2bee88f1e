/*
 * SecurityActivity as the wallet's security card opens it (action "setPin"): the new PIN is typed
 * on its keypad, then again to confirm; the backend then holds that PIN (its verify call accepts
 * it), and the activity ends with RESULT_OK. Opened to verify (action "verifyPin", as the send,
 * withdraw and swap screens do), it hands the PIN back once the backend accepts it.
 */
package com.telvedex.fidle.activities

import com.telvedex.fidle.stopKoinWhenIdle
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.newUser
import com.telvedex.fidle.screens.wallet.WalletViewModel
import com.telvedex.fidle.signIn
import com.telvedex.fidle.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecurityActivityTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun setsTheWalletPinThenVerifiesIt() {
        signIn(newUser("Pin").second)
        open("setPin").use { scenario ->
            typePin("2589")
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Confirm your PIN").fetchSemanticsNodes().isNotEmpty() }
            typePin("2589")
            waitFor { scenario.onActivityFinishing() }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
        assertTrue(await(WalletViewModel().verifyPin("2589")).isSuccess)

        open("verifyPin").use { scenario ->
            typePin("2589")
            waitFor { scenario.onActivityFinishing() }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals("2589", scenario.result.resultData.getStringExtra("pin"))
        }
    }

    /** True once the activity has finished (or is gone). */
    private fun ActivityScenario<SecurityActivity>.onActivityFinishing(): Boolean {
        var finishing = true
        try {
            onActivity { finishing = it.isFinishing }
        } catch (e: Throwable) {
        }
        return finishing
    }

    private fun open(action: String): ActivityScenario<SecurityActivity> =
        ActivityScenario.launchActivityForResult(
            Intent("com.telvedex.fidle.activities.SecurityActivity")
                .setPackage(ApplicationProvider.getApplicationContext<android.content.Context>().packageName)
                .putExtra("action", action)
        )

    /** The digits on the keypad, then its confirm key (the tick: the clickable without a label). */
    private fun typePin(pin: String) {
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty() }
        pin.forEach { rule.onNodeWithText(it.toString()).performSemanticsAction(SemanticsActions.OnClick) }
        rule.onNode(hasClickAction() and hasContentDescription("")).performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
