/*
 * A post's link opens the app on that post: MainActivity started by a VIEW intent for
 * https://app.example/posts/{id}?referral=… (as a browser or another app sends it; the manifest's
 * filter resolves it) shows the post another user wrote through the stand-in backend, on its own
 * screen above home.
 */
package com.telvedex.fidle.navigation

import com.telvedex.fidle.stopKoinWhenIdle
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.newUser
import com.telvedex.fidle.postByANewUser
import com.telvedex.fidle.unique
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun aPostsLinkOpensThePost() {
        val run = unique("")
        val post = postByANewUser("Linked post $run")
        val reader = newUser("Reader").second
        runBlocking {
            GlobalContext.get().get<Settings>().setFirstRun()
            GlobalContext.get().get<Settings>().setToken(reader)
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/posts/${post.getString("id")}?referral=ABC"))
            .setPackage(ApplicationProvider.getApplicationContext<android.content.Context>().packageName)
        ActivityScenario.launch<MainActivity>(link).use {
            rule.waitUntil(20_000) { count("Linked post $run") > 0 }
            // the post's screen, not home's feeds
            assertEquals(0, count("Watch"))
        }
    }

    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size
}
