/*
 * Making a post (jobs 3 and 25) through MainActivity as the system starts it, against the
 * stand-in backend, for a signed-in user past the onboarding: text shared into the app
 * (ACTION_SEND text/plain) opens the new post screen; an image shared into it (ACTION_SEND
 * image/png) opens the screen with the image, and Next, a caption and Post send the multipart
 * post, which the user's posts then hold; its Tag people lists the users the user follows.
 */
package com.telvedex.fidle.screens.post

import com.telvedex.fidle.stopKoinWhenIdle
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.httpGet
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.newUser
import com.telvedex.fidle.signIn
import com.telvedex.fidle.signedInUser
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForWholeText
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewPostTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var token: String

    @Before
    fun signIn() {
        token = newUser("Ada", "Lovelace").second
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        signIn(token)
    }

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun sharedTextOpensTheNewPostScreen() {
        share("text/plain") { putExtra(Intent.EXTRA_TEXT, "shared words") }.use {
            rule.waitForWholeText("Share Your Original Story")
        }
    }

    @Test
    fun sharedImageBecomesAPost() {
        shareImage().use {
            tap("Next")
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("my first picture")
            tap("Post")

            rule.waitFor { myPosts().length() == 1 }
            val post = myPosts().getJSONObject(0)
            assertEquals("my first picture", post.getString("content"))
            assertEquals("png", post.getJSONArray("media").getJSONObject(0).getString("extension"))
        }
    }

    @Test
    fun tagStepListsMyConnections() {
        val friend = signedInUser("Grace")
        signIn(token)
        Fuel.post(Endpoints.FOLLOW(friend.id)).responseString()
        shareImage().use {
            tap("Next")
            tap("Tag people")
            rule.waitForWholeText(friend.username)
        }
    }

    /** An image shared into the app, on the new post screen's Create Post. */
    private fun shareImage(): ActivityScenario<MainActivity> {
        val image = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "shared.png")
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return share("image/png") { putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image)) }.also {
            rule.waitForWholeText("Share Your Original Story")
            tap("Create Post")
        }
    }

    private fun share(type: String, extras: Intent.() -> Unit): ActivityScenario<MainActivity> =
        ActivityScenario.launch(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .setAction(Intent.ACTION_SEND).setType(type).apply(extras)
        )

    /** The signed-in user's posts, as the backend holds them. */
    private fun myPosts() = JSONObject(
        Endpoints.GET_MY_POSTS.httpGet().header("Authorization", "Token $token").responseString().third.get()
    ).getJSONArray("results")

    /** Clicks through the semantics action: the test screen is small, the buttons may lie past it. */
    private fun tap(text: String) {
        rule.waitForWholeText(text)
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }
}
