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
        val run = System.nanoTime()
        val post = call("/posts/", account("author$run"), MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", "Linked post $run").build())
        runBlocking {
            GlobalContext.get().get<Settings>().setFirstRun()
            GlobalContext.get().get<Settings>().setToken(account("reader$run"))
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
