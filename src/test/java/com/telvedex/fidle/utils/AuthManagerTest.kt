/*
 * Signing up and signing in through the app's own AuthManager against the stand-in backend: a new
 * account registers, a wrong password is refused with the server's message, the right one gives
 * back an auth_token, and with that token stored (as the login screen stores it) the current
 * user's profile comes back. The app's MainApp (from the manifest) starts Koin.
 */
package com.telvedex.fidle.utils

import com.telvedex.fidle.stopKoinWhenIdle
import com.github.kittinunf.fuel.core.FuelError
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.unique
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {
    @Before
    fun startBackend() = TestBackend.start()

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun registerThenLogInAndReadMe() {
        val username = unique("ada")
        val registered = await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "Ada", "Lovelace"))
        assertEquals(username, registered.getOrThrow().username)

        val refused = await(AuthManager.login(username, "wrong")).exceptionOrNull() as FuelError
        assertEquals(400, refused.response.statusCode)
        assertTrue(refused.response.data.decodeToString().contains("Unable to log in with provided credentials."))

        val token = JSONObject(await(AuthManager.login(username, "s3cret")).getOrThrow()).getString("auth_token")
        assertTrue(token.isNotEmpty())

        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
        val me = await(AuthManager.user).getOrThrow()
        assertEquals(username, me.username)
        assertEquals("Lovelace", me.lastName)
    }
}
