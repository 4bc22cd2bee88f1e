/*
 * The wallet's payments through the app's own WalletViewModel against the stand-in backend: a
 * send (the send screen's call, SHARE_FIDLE) moves FIDLE from one user's wallet to the other's
 * only with the sender's PIN and within the balance, and both balances the backend then computes
 * show it; a swap converts at the wallet's rates.
 */
package com.telvedex.fidle.screens.wallet

import android.os.Looper
import com.github.kittinunf.fuel.core.FuelError
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletCallsTest {
    init {
        TestBackend.start()
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun sendMovesFidleToTheOtherUserWithThePinOnly() {
        val (bob, bobToken) = register("bob")
        val (_, adaToken) = register("ada")
        signIn(adaToken)
        val wallet = WalletViewModel()
        await(wallet.setPin("", "1234", "1234")).getOrThrow()

        assertTrue(await(wallet.send(25.0, bob, "9999")).isFailure)
        assertTrue(await(wallet.send(250.0, bob, "1234")).isFailure)
        await(wallet.send(25.0, bob, "1234")).getOrThrow()
        assertEquals(75.0, balance(wallet).balances.main.FIDLE, 1e-9)

        signIn(bobToken)
        assertEquals(125.0, balance(WalletViewModel()).balances.main.FIDLE, 1e-9)
    }

    @Test
    fun swapConvertsAtTheWalletsRates() {
        signIn(register("cy").second)
        val wallet = WalletViewModel()
        await(wallet.setPin("", "4321", "4321")).getOrThrow()
        val swapped = await(wallet.swap(50.0, "FPW", "FIDLE", "4321")).getOrThrow()
        assertEquals(10.0, swapped.amount, 1e-9)
        val main = balance(wallet).balances.main
        assertEquals(50.0, main.FPW, 1e-9)
        assertEquals(110.0, main.FIDLE, 1e-9)
    }

    private fun balance(wallet: WalletViewModel): WalletBalance {
        wallet.walletBalance.value = null
        wallet.getWalletBalance()
        waitFor { wallet.walletBalance.value != null }
        return wallet.walletBalance.value!!
    }

    /** A new user's username and log-in token. */
    private fun register(name: String): Pair<String, String> {
        val username = "$name${System.nanoTime()}"
        awaitAuth(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", name, "Tester"))
        return username to JSONObject(awaitAuth(AuthManager.login(username, "s3cret"))).getString("auth_token")
    }

    private fun signIn(token: String) = runBlocking { GlobalContext.get().get<Settings>().setToken(token) }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not within 20 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Fuel hands its result to the main looper, which Robolectric runs only when told. */
    private fun <T> await(request: PostManager.PostResult<T, FuelError>): Result<T> {
        var result: Result<T>? = null
        request.addOnSuccessListener { result = Result.success(it) }.addOnFailureListener { result = Result.failure(it) }
        waitFor { result != null }
        return result!!
    }

    private fun <T> awaitAuth(request: AuthManager.AuthResult<T, FuelError>): T {
        var result: Result<T>? = null
        request.addOnSuccessListener { result = Result.success(it) }.addOnFailureListener { result = Result.failure(it) }
        waitFor { result != null }
        return result!!.getOrThrow()
    }
}
