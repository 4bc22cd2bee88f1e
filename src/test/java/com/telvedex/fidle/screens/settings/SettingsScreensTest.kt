/*
 * The settings jobs through MainActivity as a person reaches them (a later run, signed in, the
 * drawer's Settings), against the stand-in backend. SecurityActivity, which the settings start for a
 * result, runs as the system would run it: from the intent MainActivity started, its answer handed
 * back. Pin settings' switch turns the app lock on once the wallet PIN is verified; with the lock
 * on, the start asks for the PIN, lets the right one in (and asks no more when another setting is
 * written) and closes the app on a cancel; with biometrics on too, the fingerprint lets in with the
 * stored PIN. The fingerprint switch turns biometrics on once the PIN and then the fingerprint are
 * checked. Change Pin refuses a wrong old PIN, then takes the old PIN and the new one twice, and the
 * server then holds the new one. Currency and Language show their one choice, selected, and Help
 * center opens the support screen.
 */
package com.telvedex.fidle.screens.settings

import com.telvedex.fidle.stopKoinWhenIdle
import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.activities.SecurityActivity
import com.telvedex.fidle.await
import com.telvedex.fidle.newUser
import com.telvedex.fidle.screens.wallet.WalletViewModel
import com.telvedex.fidle.signIn
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForWholeText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var app: ActivityScenario<MainActivity>
    private val settings get() = GlobalContext.get().get<Settings>()

    @After
    fun stopApp() {
        app.close()
        stopKoinWhenIdle()
    }

    @Test
    fun pinSettingsSwitchTurnsTheAppLockOnOnceThePinIsVerified() {
        openSettings()
        click("Pin settings")
        val lock = isToggleable() and hasParent(hasText("Activate Pin lock for App"))
        rule.waitFor { rule.onAllNodes(lock).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(lock).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(Activity.RESULT_OK, security { typePin("2589") }.resultCode)
        rule.waitForWholeText("Done successfully")
        // the switch is stored on a coroutine of its own, which may end after the dialog shows
        waitFor { runBlocking { settings.pinLockEnabledFlow.first() } }
        rule.onNode(lock).assertIsOn()
    }

    @Test
    fun withTheAppLockOnTheStartAsksForThePin() {
        userWithPin()
        runBlocking {
            settings.setFirstRun()
            settings.setPinEnabled(true)
        }
        app = ActivityScenario.launch(MainActivity::class.java)
        val answer = security { typePin("2589") }
        assertEquals("2589", answer.resultData.getStringExtra("pin"))
        rule.waitForWholeText("Watch")
        assertFalse(finished(app))
        // another setting written (as the chat screen clears its count) asks for no PIN again
        runBlocking { settings.setChatCount(0) }
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        app.onActivity { main ->
            assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.action == SecurityActivity.ACTION_LAUNCH })
        }
        app.close()

        app = ActivityScenario.launch(MainActivity::class.java)
        assertEquals(Activity.RESULT_CANCELED, security { it.onActivity { pin -> pin.onBackPressedDispatcher.onBackPressed() } }.resultCode)
        waitFor { finished(app) }
        app.close()

        // with biometrics on as well, the fingerprint prompt comes by itself and lets in with the stored PIN
        runBlocking {
            settings.setBiometricEnabled(true)
            settings.setPin("2589")
        }
        app = ActivityScenario.launch(MainActivity::class.java)
        val byFingerprint = security {
            waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        }
        assertEquals("2589", byFingerprint.resultData.getStringExtra("pin"))
    }

    @Test
    fun fingerprintSwitchTurnsBiometricsOnOnceThePinAndTheFingerprintAreChecked() {
        openSettings()
        val fingerprint = isToggleable() and hasParent(hasText("Enable finger print authentication"))
        rule.onNode(fingerprint).performSemanticsAction(SemanticsActions.OnClick)
        val answer = security {
            typePin("2589")
            waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        }
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        rule.waitForWholeText("Done successfully")
        rule.onNode(fingerprint).assertIsOn()
        assertEquals("2589", runBlocking { settings.pinFlow.first() })
    }

    @Test
    fun changePinTakesTheOldPinThenTheNewOneTwice() {
        openSettings()
        click("Change Pin")
        // a wrong old PIN: the server's refusal is shown and nothing changes
        val refused = security {
            changePin("1111", "1357")
            rule.waitFor { ShadowToast.getTextOfLatestToast()?.contains("old_pin") == true }
            it.onActivity { pin -> pin.onBackPressedDispatcher.onBackPressed() }
        }
        assertEquals(Activity.RESULT_CANCELED, refused.resultCode)
        assertTrue(await(WalletViewModel().verifyPin("2589")).isSuccess)

        click("Change Pin")
        assertEquals(Activity.RESULT_OK, security { changePin("2589", "1357") }.resultCode)
        rule.waitForWholeText("Done successfully")
        assertTrue(await(WalletViewModel().verifyPin("1357")).isSuccess)
    }

    @Test
    fun currencyLanguageAndHelpCenterOpenFromSettings() {
        openSettings()
        click("Currency")
        rule.waitForWholeText("US Dollar")
        rule.onNode(hasText("USD") and isSelectable()).assertIsSelected()
        rule.onNodeWithContentDescription("back").performClick()
        rule.waitForWholeText("Pin settings")
        click("Language")
        rule.waitForWholeText("English")
        rule.onNode(hasText("English") and isSelectable()).assertIsSelected()
        back()
        click("Help center")
        rule.waitForWholeText("Talk to an expert")
        rule.onNodeWithContentDescription("Community arrow").assertIsDisplayed()
        rule.onNodeWithContentDescription("FAQ arrow").performClick()
        rule.waitForWholeText("What is Fidle?")
        back()
        rule.onNodeWithContentDescription("back").performClick()
        rule.waitForWholeText("Watch")
    }

    /** A new user signed in whose wallet PIN is 2589. */
    private fun userWithPin() {
        signIn(newUser("Ada").second)
        await(WalletViewModel().setPin("", "2589", "2589")).getOrThrow()
    }

    /** A later run, signed in: the drawer (it opens once the app knows who is in), then Settings. */
    private fun openSettings() {
        userWithPin()
        runBlocking { settings.setFirstRun() }
        app = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForWholeText("Ada Tester")
        rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
        click("Settings")
        rule.waitForWholeText("Pin settings")
    }

    /** Rows below the test screen's fold can't be touched, so their click is called. */
    private fun click(text: String) {
        rule.waitForWholeText(text)
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun back() {
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForWholeText("Pin settings")
    }

    /**
     * The system's part: runs the SecurityActivity that MainActivity started for a result, from
     * that intent, lets the person act on it, and hands its answer back to MainActivity.
     */
    private fun security(act: (ActivityScenario<SecurityActivity>) -> Unit): Instrumentation.ActivityResult {
        var request: Intent? = null
        waitFor {
            app.onActivity { request = shadowOf(it).nextStartedActivityForResult?.intent }
            request?.action == SecurityActivity.ACTION_LAUNCH
        }
        val intent = Intent(request!!).setPackage("com.telvedex.fidle")
        return ActivityScenario.launchActivityForResult<SecurityActivity>(intent).use { scenario ->
            act(scenario)
            waitFor { finished(scenario) }
            scenario.result.also { answer ->
                app.onActivity { shadowOf(it).receiveResult(request, answer.resultCode, answer.resultData) }
            }
        }
    }

    /** True once the activity has finished (or is gone). */
    private fun finished(scenario: ActivityScenario<*>): Boolean {
        var finishing = true
        try {
            scenario.onActivity { finishing = it.isFinishing }
        } catch (e: Throwable) {
        }
        return finishing
    }

    /** The old PIN, then the new one, twice. */
    private fun changePin(old: String, new: String) {
        typePin(old)
        rule.waitForWholeText("Enter a new PIN")
        typePin(new)
        rule.waitForWholeText("Confirm your PIN")
        typePin(new)
    }

    /** The PIN screen's keypad (in SecurityActivity's window, under its bar's title): the digits, then its confirm key. */
    private fun typePin(pin: String) {
        val onPinScreen = hasAnyAncestor(hasAnyDescendant(hasText("Enter PIN")))
        rule.waitFor { rule.onAllNodes(hasText("1") and onPinScreen).fetchSemanticsNodes().isNotEmpty() }
        pin.forEach { rule.onNode(hasText(it.toString()) and onPinScreen).performSemanticsAction(SemanticsActions.OnClick) }
        rule.onNode(hasClickAction() and hasContentDescription("") and onPinScreen).performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
