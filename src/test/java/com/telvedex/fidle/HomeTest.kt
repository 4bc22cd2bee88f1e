/*
 * A later run of the app (the onboarding done): MainActivity opens home with the bottom bar, and
 * the bar's create button offers going live, which opens the go-live screen ("coming soon").
 */
package com.telvedex.fidle

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun laterRunOpensHomeAndGoesLiveFromTheCreateButton() {
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Watch").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Home").assertIsDisplayed()
            rule.onNodeWithText("Welcome to Fidle!").assertDoesNotExist()

            rule.onNodeWithText("Create").performClick()
            rule.onNodeWithText("Go live").performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Coming Soon...").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
