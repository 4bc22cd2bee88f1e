/*
 * The app's start, through MainActivity as the launcher opens it, against the stand-in backend: a
 * first run opens the onboarding, whose end leads home for good; the update prompt shows the features of the newer version the
 * server's app settings name (1.9.3 in its seed, the app being 1.9.2.2) a few seconds after the
 * start, until cancelled; the drawer of a signed-in user opens the buy, price and community pages;
 * and the time the app keeps (AuthViewModel.currentTime) is the server time call's answer.
 */
package com.telvedex.fidle

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import java.time.Duration
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopApp() {
        // the activity goes first, so that its view models' work is cancelled before Koin stops
        rule.activityRule.scenario.close()
        stopKoinWhenIdle()
    }

    @Test
    fun firstRunOpensTheOnboarding() {
        rule.onNodeWithText("Welcome to Fidle!").assertIsDisplayed()
        rule.onNodeWithText("Skip").assertIsDisplayed()
    }

    @Test
    fun onboardingEndsTheFirstRunAtHome() {
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Get Started").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Watch").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(runBlocking { GlobalContext.get().get<Settings>().firstRunFlow.first() })
    }

    @Test
    fun promptsToUpdateToTheServersLatestVersion() {
        rule.mainClock.advanceTimeBy(6_000)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("We’ve Added Updates!").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Faster feeds", substring = true).assertIsDisplayed()
        // the dialog's card is taller than the test screen: click through the semantics action
        rule.onNodeWithText("cancel").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("We’ve Added Updates!").assertDoesNotExist()
    }

    @Test
    fun signedInDrawerOpensTheBuyPriceAndCommunityPages() {
        runBlocking { GlobalContext.get().get<Settings>().setToken("signed-in") }
        for ((row, page) in listOf("Buy Fidle" to "buy", "Fidle current price" to "price", "Join community" to "community")) {
            rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
            rule.onNodeWithText(row).performClick()
            val started = shadowOf(rule.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://app.example/$page", started.dataString)
        }
    }

    @Test
    fun keepsTheServerTime() {
        // the AuthViewModel that the app's root (AppNavHost) holds
        val model = ViewModelProvider(rule.activity)[AuthViewModel::class.java]
        val end = System.currentTimeMillis() + 10_000
        while (model.currentTime.value?.datetime.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val serverTime = OffsetDateTime.parse(model.currentTime.value!!.datetime)
        assertTrue(Duration.between(serverTime, OffsetDateTime.now()).abs() < Duration.ofMinutes(1))
    }
}
