/*
 * The profile menu through MainActivity (a later run, signed in: the bottom bar's Profile, then its
 * menu icon), against the stand-in backend: Blocked users lists the user I blocked, and Unblock
 * unblocks them on the server and empties the list; See Boosted Post Activity opens the post
 * activity, and Log Out ends the session (the stored token is cleared) and leaves the menu.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.stopKoinWhenIdle
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.github.kittinunf.fuel.Fuel
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.newUser
import com.telvedex.fidle.signIn
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForText
import com.telvedex.fidle.waitForWholeText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    private val settings get() = GlobalContext.get().get<Settings>()

    @Test
    fun blockedUsersListsWhomIBlockedAndUnblocks() {
        val grace = signUp("Grace")
        signUp("Ada")
        Fuel.post(Endpoints.BLOCK_THIS_USER(grace.id)).responseString()
        openMenu {
            rule.onNodeWithText("Blocked users").performClick()
            rule.waitForText(grace.username)
            rule.onNodeWithText("Unblock").performClick()
            rule.waitForText("You have not blocked anyone")
            val (_, _, blocked) = Fuel.get(Endpoints.GET_BLOCKED_USERS).responseString()
            assertFalse(blocked.get().contains(grace.username))
        }
    }

    @Test
    fun menuOpensPostActivityAndLogsOut() {
        signUp("Ada")
        openMenu { app ->
            rule.onNodeWithText("See Boosted Post Activity").performClick()
            rule.waitForWholeText("Post Activity")
            app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForWholeText("Log Out")
            rule.onNodeWithText("Log Out").performClick()
            rule.waitFor { runBlocking { settings.tokenFlow.first() }.isEmpty() }
            rule.waitFor { rule.onAllNodes(hasText("Log Out")).fetchSemanticsNodes().isEmpty() }
        }
    }

    /** Makes an account with a complete profile and signs in as it (the stored token). */
    private fun signUp(firstName: String): User {
        val (username, token) = newUser(firstName)
        signIn(token)
        return await(AuthManager.updateUser("1", "1", "1", "Female", username, "music")).getOrThrow()
    }

    /** A later run: home, the bottom bar's Profile, then the profile's menu icon. */
    private fun openMenu(job: (ActivityScenario<MainActivity>) -> Unit) {
        runBlocking { settings.setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Watch")
            rule.onNodeWithText("Profile").performClick()
            rule.waitForText("Ada Tester")
            rule.onNodeWithContentDescription("menu").performClick()
            rule.waitForWholeText("Blocked users")
            job(it)
        }
    }
}
