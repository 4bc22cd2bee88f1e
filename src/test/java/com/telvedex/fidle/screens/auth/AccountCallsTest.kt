/*
 * The account jobs that no screen of the app starts, run through the app's own AuthViewModel and
 * AuthManager against the stand-in backend: forgot password (send the code, a wrong code refused,
 * the mailed one resets the password) and e-mail verification with the mailed code. The
 * stand-in's mail goes to its log, read here. (Log out runs from Settings: AuthScreensTest.)
 */
package com.telvedex.fidle.screens.auth

import android.os.Looper
import com.github.kittinunf.fuel.core.FuelError
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountCallsTest {
    private val username = "ada${System.nanoTime()}"
    private val email = "$username@example.com"

    @Before
    fun startBackend() {
        TestBackend.start()
        await(AuthManager.register(username, "s3cret", "s3cret", email, "Ada", "Lovelace")).getOrThrow()
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun forgotPasswordResetsWithTheMailedCodeOnly() {
        val model = AuthViewModel()
        await(model.sendOtp(email)).getOrThrow()
        val code = mailedCode("your password reset code is ")

        val refused = await(model.resetPassword("${code}9", "n3wpass", email)).exceptionOrNull() as FuelError
        assertEquals(400, refused.response.statusCode)

        await(model.resetPassword(code, "n3wpass", email)).getOrThrow()
        assertTrue(await(AuthManager.login(username, "s3cret")).isFailure)
        assertTrue(await(AuthManager.login(username, "n3wpass")).isSuccess)
    }

    @Test
    fun verifyEmailWithTheMailedCode() {
        signIn()
        val code = mailedCode("your verification code is ")
        assertTrue(await(AuthManager.verifyUserEmail("${code}9")).isFailure)

        val user: User = await(AuthManager.verifyUserEmail(code)).getOrThrow()
        assertEquals(username, user.username)
        assertTrue(user.isVerified)
    }

    /** Signs in as the log-in screen does: the answer's auth_token is stored in Settings. */
    private fun signIn() {
        val token = JSONObject(await(AuthManager.login(username, "s3cret")).getOrThrow()).getString("auth_token")
        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
    }

    /** The last code the stand-in mailed to this test's address, read from its log. */
    private fun mailedCode(text: String): String {
        val log = File(File(System.getProperty("jdk.net.hosts.file")).absoluteFile.parentFile.parentFile, "backend.log")
        var code: String? = null
        waitFor {
            code = log.readLines().lastOrNull { it.contains("mail to $email: $text") }?.substringAfter(text)?.trim()
            code != null
        }
        return code!!
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not within 20 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Fuel hands its result to the main looper, which Robolectric runs only when told. */
    private fun <T> await(request: AuthManager.AuthResult<T, FuelError>): Result<T> {
        var result: Result<T>? = null
        request.addOnSuccessListener { result = Result.success(it) }
            .addOnFailureListener { result = Result.failure(it) }
        waitFor { result != null }
        return result!!
    }
}
