/*
 * The auth screens' jobs as a person reaches them, against the stand-in backend: a later run of
 * MainActivity opens home signed out, and the bottom bar's Profile (for signed-in users only) leads
 * to the start screen, whose three choices open log in, sign up or home again; log in refuses
 * empty fields and a wrong password and takes the right one home with the token stored; sign up
 * makes the account, signs in and sends the profile, then goes home, with the referral code the
 * graph hands it (the install referrer service can't be reached here, so its default stands; sign
 * up neither shows nor sends it). (The onboarding's way home runs through the first start:
 * AppStartTest.) Log out, from the drawer's Settings, tells the server, clears the stored token and
 * Room, and shows the start screen.
 */
package com.telvedex.fidle.screens.auth

import com.telvedex.fidle.stopKoinWhenIdle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.newUser
import com.telvedex.fidle.signIn
import com.telvedex.fidle.unique
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForWholeText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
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
    fun startScreenOpensLogInSignUpOrHome() {
        openStart()
        rule.onNodeWithText("Login").performClick()
        rule.waitForWholeText("Login to keep Earning")
        back()
        rule.onNodeWithText("Sign up").performClick()
        rule.waitForWholeText("Sign up to continue")
        back()
        rule.onNodeWithText("Continue without registration").performClick()
        rule.waitForWholeText("Watch")
    }

    @Test
    fun logInRefusesEmptyFieldsAndAWrongPassword() {
        val username = unique("ada")
        await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "Ada", "Lovelace")).getOrThrow()
        openStart()
        rule.onNodeWithText("Login").performClick()
        rule.waitForWholeText("Login to keep Earning")
        rule.onNodeWithText("Login").performScrollTo().performClick()
        rule.onAllNodesWithText("Field required").assertCountEquals(2)

        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(username)
        fields[1].performTextInput("wrong")
        rule.onNodeWithText("Login").performScrollTo().performClick()
        rule.waitFor { ShadowToast.getTextOfLatestToast()?.contains("Unable to log in with provided credentials.") == true }
        assertEquals("", runBlocking { settings.tokenFlow.first() })

        fields[1].performTextClearance()
        fields[1].performTextInput("s3cret")
        rule.onNodeWithText("Login").performScrollTo().performClick()
        rule.waitForWholeText("Watch")
        // the screen stores the token in a coroutine of its own
        rule.waitFor { runBlocking { settings.tokenFlow.first() }.isNotEmpty() }
        assertEquals(username, await(AuthManager.user).getOrThrow().username)
    }

    @Test
    fun signUpMakesTheAccountSignsInAndSendsTheProfile() {
        val username = unique("ada")
        openStart()
        rule.onNodeWithText("Sign up").performClick()
        rule.waitForWholeText("Sign up to continue")
        val fields = rule.onAllNodes(hasSetTextAction())
        listOf("Ada", "Lovelace", "$username@example.com", username, "s3cret", "s3cret")
            .forEachIndexed { i, text -> fields[i].performTextInput(text) }
        rule.onNodeWithText("Create account").performScrollTo().performClick()
        rule.waitForWholeText("Watch")
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast())
        val me = await(AuthManager.user).getOrThrow()
        assertEquals(username, me.username)
        assertEquals("Lovelace", me.lastName)
    }

    @Test
    fun logOutFromSettingsClearsTheTokenAndRoom() {
        val (username, token) = newUser("Ada", "Lovelace")
        signIn(token)
        AuthViewModel().insetUser(User(id = "1", username = username))
        val database = GlobalContext.get().get<FidleDataBase>()
        rule.waitFor { userRows(database) == 1 }

        runBlocking { settings.setFirstRun() }
        app = ActivityScenario.launch(MainActivity::class.java)
        // the drawer opens for a signed-in user, once the app has read who it is
        rule.waitForWholeText("Ada Lovelace")
        rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
        // the Settings row and the Log Out row lie below the test screen's fold
        rule.onNodeWithText("Settings").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForWholeText("Log Out")
        // Settings reads the user too (beside the drawer's): a person sees it before logging out
        rule.waitFor { rule.onAllNodesWithText("@$username").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("Log Out").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForWholeText("Continue without registration")
        assertEquals("", runBlocking { settings.tokenFlow.first() })
        rule.waitFor { userRows(database) == 0 }
    }

    /** A later run, signed out: home, then the bottom bar's Profile, which asks for the start screen. */
    private fun openStart() {
        runBlocking { settings.setFirstRun() }
        app = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForWholeText("Watch")
        rule.onNodeWithText("Profile").performClick()
        rule.waitForWholeText("Continue without registration")
    }

    private fun back() {
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForWholeText("Continue without registration")
    }

    private fun userRows(database: FidleDataBase): Int =
        database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM userinfo").use {
            it.moveToFirst()
            it.getInt(0)
        }
}
