/*
 * A push message as Firebase hands it to the app: FirebaseService.onMessageReceived, called as
 * the platform calls it, posts a notification on the "Fidle" channel (which the Application
 * creates) with the message's title; its tap intent opens MainActivity on the message's post,
 * which another user wrote through the stand-in backend.
 */
package com.telvedex.fidle.screens.notification

import com.telvedex.fidle.stopKoinWhenIdle
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.newUser
import com.telvedex.fidle.postByANewUser
import com.telvedex.fidle.unique
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun aPushPostsOnFidleAndItsTapOpensThePost() {
        // The run suffix tags the post's text, so the later wait matches only this test's post.
        val run = unique("")
        val post = postByANewUser("Pushed post $run")
        val reader = newUser("Reader").second
        runBlocking {
            // Settings hold the first run as done and the reader's token, so the tap's
            // MainActivity opens signed in and past the onboarding.
            GlobalContext.get().get<Settings>().setFirstRun()
            GlobalContext.get().get<Settings>().setToken(reader)
        }
        val message = Bundle().apply {
            // RemoteMessage reads its notification part from the gcm.n.* keys. post_id is a plain
            // data key that gives the tap its target post.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New like")
            putString("gcm.n.body", "author$run liked your post")
            putString("post_id", post.getString("id"))
        }
        // create() runs the service's onCreate before onMessageReceived is called directly, as the
        // platform would call it.
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(message))

        val manager = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel("Fidle"))
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Fidle" to "New like", posted.channelId to posted.extras.getString(Notification.EXTRA_TITLE))
        // The shadow exposes the Intent inside the contentIntent PendingIntent. Launching it opens
        // MainActivity the way a tap on the notification would.
        ActivityScenario.launch<MainActivity>(shadowOf(posted.contentIntent).savedIntents.last()).use {
            rule.waitUntil(20_000) { count("Pushed post $run") > 0 }
            // No "Watch" node means the intent led straight to the post and not to home.
            assertEquals(0, count("Watch"))
        }
    }

    /**
     * Substring matching also counts nodes whose text only contains the given text.
     */
    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size
}
