/*
 * The profile jobs through MainActivity as the app starts it (a later run, signed in), against the
 * stand-in backend: the bottom bar's Profile opens the signed-in user's profile with their name
 * and posts; its Followers count lists the user's followers, and a follower's row opens their
 * profile, where Follow follows them back; with a session the server ended, the profile offers
 * Login, which logs out to the start screen; the NFTs tab lists the user's collections. Users are made against the backend with a complete profile (country, state, city).
 * Another user's profile opens the chat with them and blocks them; Edit profile changes the
 * picture and leads to Reset Password, which changes the password; a profile without a country
 * asks for the details and saves them; the level icon leads to levels, plans and the upgrade.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.stopKoinWhenIdle
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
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
import java.io.File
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
class ProfileTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    private val settings get() = GlobalContext.get().get<Settings>()

    @Test
    fun bottomBarProfileShowsMyNameAndPosts() {
        signUp("Ada")
        post("My first fidle")
        launch {
            rule.onNodeWithText("Profile").performClick()
            rule.waitForText("Ada Tester")
            rule.waitForText("My first fidle")
        }
    }

    @Test
    fun myProfilesNftTabListsMyCollections() {
        signUp("Ada")
        Fuel.post("https://api.social.example/collections/").body("""{"name":"Dusk","description":"","symbol":"DSK"}""").responseString()
        launch {
            rule.onNodeWithText("Profile").performClick()
            rule.waitForText("Ada Tester")
            rule.onNodeWithText("NFTs").performClick()
            rule.waitForText("Dusk")
        }
    }

    @Test
    fun followBackAFollowerFromTheFollowersList() {
        val (ada, grace) = adaFollowedByGrace()
        launch {
            openFollowersProfile(grace)
            rule.onNodeWithText("Follow").performClick()
            rule.waitForText("Following")
            // the profile's own Following label is there before the tap: wait for the request
            rule.waitUntil(10_000) {
                val (_, _, followers) = Fuel.get(Endpoints.THIS_USER_FOLLOWER(grace.id)).responseString()
                followers.get().contains("\"username\":\"${ada.username}\"")
            }
        }
    }

    @Test
    fun expiredSessionLogsOutFromMyProfileToTheStartScreen() {
        signUp("Ada")
        // the server ends the session (a log-out elsewhere); the app still holds the token
        Fuel.post("https://api.quizgame.example/auth/token/logout/").responseString()
        launch {
            rule.onNodeWithText("Profile").performClick()
            rule.waitForText("Session Expired")
            rule.onNodeWithText("Login").performClick()
            rule.waitForText("Sign up")
        }
    }

    @Test
    fun anotherUsersProfileOpensTheChatWithThemAndBlocksThem() {
        val (ada, grace) = adaFollowedByGrace()
        launch { app ->
            openFollowersProfile(grace)
            rule.onNodeWithText("Chat").performClick()
            rule.waitForText("Type a message...")
            rule.onNodeWithText("Grace Tester").assertExists()
            app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // the top bar's menu: the second icon beside the username
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(grace.username))).onLast().performClick()
            // the menu's Block (partly under the top bar), then the dialog's
            rule.onNodeWithText("Block").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNodeWithText("Block").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitFor { Fuel.get(Endpoints.GET_BLOCKED_USERS).responseString().third.get().contains(grace.username) }
        }
    }

    @Test
    fun editProfileChangesTheProfilePicture() {
        signUp("Ada")
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "me.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        launch { app ->
            openEditProfile()
            rule.onNode(hasClickAction() and hasContentDescription("post Image")).performClick()
            app.onActivity {
                val asked = shadowOf(it).nextStartedActivityForResult.intent
                assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
                shadowOf(it).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            }
            waitFor { await(AuthManager.getUser()).getOrThrow().current_profile_image.media.media.isNotEmpty() }
        }
    }

    @Test
    fun resetPasswordFromEditProfileChangesThePassword() {
        val ada = signUp("Ada")
        launch {
            openEditProfile()
            rule.onNodeWithContentDescription("edit password").performScrollTo().performClick()
            rule.waitForText("Reset Password")
            listOf("s3cret", "n3w pass", "n3w pass").forEachIndexed { field, text -> rule.onAllNodes(hasSetTextAction())[field].performTextInput(text) }
            rule.onNodeWithText("Save").performClick()
            rule.waitForText("Edit Profile")
            assertTrue(await(AuthManager.login(ada.username, "n3w pass")).isSuccess)
        }
    }

    @Test
    fun aProfileWithoutACountryAsksForTheDetailsAndSavesThem() {
        signIn(newUser("Ada").second)
        launch {
            rule.onNodeWithText("Profile").performClick()
            rule.waitForText("Complete your Profile")
            for ((picker, choice) in listOf("Country" to "Nigeria", "State" to "Lagos", "City" to "Ikeja", "Interest" to "Music")) {
                rule.onNodeWithText(picker).performClick()
                rule.waitForText(choice)
                rule.onNodeWithText(choice).performClick()
                rule.onNodeWithText("Done").performClick()
            }
            rule.onNodeWithText("Female").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNodeWithText("Submit").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("Ikeja, Nigeria")
            val me = await(AuthManager.getUser()).getOrThrow()
            assertEquals(listOf("Lagos", "Female", "Music"), listOf(me.state, me.gender, me.interests))
        }
    }

    @Test
    fun levelsPlansAndConfirmUpgradeToTheChosenLevel() {
        signUp("Ada")
        launch { app ->
            rule.onNodeWithText("Profile").performClick()
            rule.waitForText("Ada Tester")
            rule.onNodeWithContentDescription("level").performClick()
            rule.waitForText("Your Level: Starter")
            rule.waitForText("Explorer")
            rule.onNodeWithText("Explorer").performClick()
            rule.waitForText("Premium Fidler")
            rule.onNodeWithContentDescription("cancel").assertIsDisplayed()
            rule.onAllNodesWithText("Continue").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("500 Fidle")
            rule.onNodeWithContentDescription("cancel").assertIsDisplayed()
            rule.onNodeWithText("Confirm Upgrade").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("Way to Go!")
            assertEquals("Explorer", await(AuthManager.getUser()).getOrThrow().level.name)
            rule.onNodeWithText("Go to levels").performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForText("Your Level: Explorer", 20_000)
            // the new levels entry took the old one's place: back leaves the levels
            app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForText("Ada Tester")
            rule.onAllNodesWithText("Your Level", substring = true).assertCountEquals(0)
        }
    }

    /** My profile's Edit profile. */
    /** Ada and Grace with complete profiles, Grace following Ada, Ada signed in. */
    private fun adaFollowedByGrace(): Pair<User, User> {
        val ada = signUp("Ada")
        val grace = signUp("Grace")
        Fuel.post(Endpoints.FOLLOW(ada.id)).responseString()
        signIn(ada)
        return ada to grace
    }

    /** From home: my profile, its Followers list, then the follower's profile. */
    private fun openFollowersProfile(follower: User) {
        rule.onNodeWithText("Profile").performClick()
        // the header's Followers opens the list once the header has me (its count shows)
        rule.waitFor { rule.onAllNodes(hasText("Followers") and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Followers").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText(follower.username)
        rule.onNodeWithText(follower.username).performClick()
        rule.waitForText("Grace Tester")
    }

    private fun openEditProfile() {
        rule.onNodeWithText("Profile").performClick()
        rule.waitForText("Ada Tester")
        rule.onNodeWithText("Edit profile").performClick()
        rule.waitForText("Upload Photo")
    }

    /** Makes an account with a complete profile and signs in as it (the stored token). */
    private fun signUp(firstName: String): User {
        val (username, token) = newUser(firstName)
        signIn(token)
        return await(AuthManager.updateUser("1", "1", "1", "Female", username, "music")).getOrThrow().also { tokens[it.id] = token }
    }

    private val tokens = mutableMapOf<String, String>()

    private fun signIn(user: User) = signIn(tokens.getValue(user.id))

    /** A text post by the signed-in user (the multipart POST the app's post upload makes). */
    private fun post(content: String) {
        val (_, response, _) = Fuel.upload(Endpoints.POST, Method.POST, listOf("content" to content)).responseString()
        check(response.statusCode == 201) { "post: ${response.statusCode}" }
    }

    /** The app as a later run opens it: the onboarding done, home with its bottom bar. */
    private fun launch(job: (ActivityScenario<MainActivity>) -> Unit) {
        runBlocking { settings.setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Watch")
            // the update prompt comes five seconds after the start: out of the way first
            rule.mainClock.advanceTimeBy(6_000)
            rule.waitForText("We’ve Added Updates!", 20_000)
            rule.onNodeWithText("cancel").performSemanticsAction(SemanticsActions.OnClick)
            job(it)
        }
    }
}
