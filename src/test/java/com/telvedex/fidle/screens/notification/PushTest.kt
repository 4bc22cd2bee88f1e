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
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
        val run = System.nanoTime()
        val post = call("/posts/", account("author$run"), MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", "Pushed post $run").build())
        runBlocking {
            GlobalContext.get().get<Settings>().setFirstRun()
            GlobalContext.get().get<Settings>().setToken(account("reader$run"))
        }
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New like")
            putString("gcm.n.body", "author$run liked your post")
            putString("post_id", post.getString("id"))
        }
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(message))

        val manager = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel("Fidle"))
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Fidle" to "New like", posted.channelId to posted.extras.getString(Notification.EXTRA_TITLE))
        ActivityScenario.launch<MainActivity>(shadowOf(posted.contentIntent).savedIntents.last()).use {
            rule.waitUntil(20_000) { count("Pushed post $run") > 0 }
            assertEquals(0, count("Watch"))
        }
    }

    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    /** Registers a user and logs in: its token. */
    private fun account(username: String): String {
        val json = "application/json".toMediaType()
        val user = mapOf("username" to username, "email" to "$username@example.com", "password" to "s3cret", "re_password" to "s3cret")
        call("/auth/users/", null, JSONObject(user).toString().toRequestBody(json))
        return call("/auth/token/login/", null, JSONObject(user).toString().toRequestBody(json)).getString("auth_token")
    }

    private fun call(path: String, token: String?, body: RequestBody): JSONObject {
        val request = Request.Builder().url("https://api.social.example$path").post(body)
            .apply { if (token != null) header("Authorization", "Token $token") }.build()
        OkHttpClient().newCall(request).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path: ${response.code} $text" }
            return JSONObject(text)
        }
    }
}
