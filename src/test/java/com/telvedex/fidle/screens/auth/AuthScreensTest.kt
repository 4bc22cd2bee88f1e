/*
 * The auth screens' jobs through the app's auth graph, in MainActivity (the Hilt host their view
 * models need), against the stand-in backend: the start screen's three choices, log in (empty
 * fields and a wrong password refused) and sign up through all its steps. Each job opens at its
 * route, in a NavHost of the auth graph beside a plain "home" that marks where the graph hands
 * over. (The onboarding's way home runs through the app's own start: AppStartTest.)
 */
package com.telvedex.fidle.screens.auth

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.github.kittinunf.fuel.core.FuelError
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.navigation.graphs.authGraph
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopApp() = stopKoin()

    private lateinit var navController: NavHostController
    private val settings get() = GlobalContext.get().get<Settings>()

    @Test
    fun startScreenOpensLogInSignUpOrHome() {
        open("start")
        val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        rule.onAllNodes(buttons)[0].performClick()
        waitForText("Login to keep Earning")
        rule.runOnUiThread { navController.popBackStack() }
        rule.onAllNodes(buttons)[1].performClick()
        waitForText("Sign up to continue")
        rule.runOnUiThread { navController.popBackStack() }
        rule.onNodeWithText("Continue without registration").performClick()
        waitForText("home")
    }

    @Test
    fun logInRefusesEmptyFieldsAndAWrongPassword() {
        val username = "ada${System.nanoTime()}"
        await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "Ada", "Lovelace"))
        open("login")
        rule.onNodeWithText("Login").performScrollTo().performClick()
        rule.onAllNodesWithText("Field required").assertCountEquals(2)

        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(username)
        fields[1].performTextInput("wrong")
        rule.onNodeWithText("Login").performScrollTo().performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("Unable to log in with provided credentials.") == true }
        assertEquals("", runBlocking { settings.tokenFlow.first() })

        fields[1].performTextClearance()
        fields[1].performTextInput("s3cret")
        rule.onNodeWithText("Login").performScrollTo().performClick()
        waitForText("home")
        // the screen stores the token in a coroutine of its own
        waitFor { runBlocking { settings.tokenFlow.first() }.isNotEmpty() }
        assertEquals(username, await(AuthManager.user).username)
    }

    @Test
    fun signUpMakesTheAccountSignsInAndSendsTheProfile() {
        val username = "ada${System.nanoTime()}"
        open("signUp")
        val fields = rule.onAllNodes(hasSetTextAction())
        listOf("Ada", "Lovelace", "$username@example.com", username, "s3cret", "s3cret")
            .forEachIndexed { i, text -> fields[i].performTextInput(text) }
        rule.onNodeWithText("Create account").performScrollTo().performClick()
        waitForText("home")
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast())
        val me = await(AuthManager.user)
        assertEquals(username, me.username)
        assertEquals("Lovelace", me.lastName)
    }

    /** The app's auth graph in MainActivity, opened at the route where the job starts. */
    private fun open(route: String) {
        rule.runOnUiThread {
            rule.activity.setContent {
                navController = rememberNavController()
                val context = LocalContext.current
                NavHost(navController, startDestination = "auth") {
                    authGraph(navController, settings, context)
                    composable("home") { Text("home") }
                }
            }
        }
        rule.waitForIdle()
        if (route != "onBoarding") rule.runOnUiThread { navController.navigate(route) }
        rule.waitForIdle()
    }

    private fun waitForText(text: String) =
        waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Fuel and the screens' coroutines answer on the main looper, which Robolectric runs when told. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        condition()
    }

    private fun <T> await(request: AuthManager.AuthResult<T, FuelError>): T {
        var result: Result<T>? = null
        request.addOnSuccessListener { result = Result.success(it) }
            .addOnFailureListener { result = Result.failure(it) }
        waitFor { result != null }
        return result!!.getOrThrow()
    }
}
