/*
 * The account jobs that no screen of the app starts, run through the app's own AuthViewModel and
 * AuthManager against the stand-in backend: forgot password (send the code, a wrong code refused,
 * the mailed one resets the password) and e-mail verification with the mailed code. The
 * stand-in's mail goes to its log, read here. (Log out runs from Settings: AuthScreensTest.)
 */
package com.telvedex.fidle.screens.auth

import com.telvedex.fidle.stopKoinWhenIdle
import com.github.kittinunf.fuel.core.FuelError
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.logIn
import com.telvedex.fidle.signIn
import com.telvedex.fidle.unique
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountCallsTest {
    private val username = unique("ada")
    private val email = "$username@example.com"

    @Before
    fun startBackend() {
        TestBackend.start()
        await(AuthManager.register(username, "s3cret", "s3cret", email, "Ada", "Lovelace")).getOrThrow()
    }

    @After
    fun stopApp() = stopKoinWhenIdle()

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
        var stored: User? = null
        AuthManager.userRepository.getAllUsers.observeForever { stored = it }
        signIn(logIn(username))
        await(AuthManager.getUser()).getOrThrow()
        waitFor { stored?.username == username } // kept in Room, as the app keeps the signed-in user
        val code = mailedCode("your verification code is ")
        assertTrue(await(AuthManager.verifyUserEmail("${code}9")).isFailure)

        val user: User = await(AuthManager.verifyUserEmail(code)).getOrThrow()
        assertEquals(username, user.username)
        assertTrue(user.isVerified)
        // the verified user replaces it in Room
        waitFor { stored?.username == username && stored!!.isVerified }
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
}
