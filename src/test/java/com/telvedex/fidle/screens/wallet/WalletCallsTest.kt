/*
 * The wallet's payments through the app's own WalletViewModel against the stand-in backend: a
 * send (the send screen's call, SHARE_FIDLE) moves FIDLE from one user's wallet to the other's
 * only with the sender's PIN and within the balance, and both balances the backend then computes
 * show it.
 */
package com.telvedex.fidle.screens.wallet

import com.telvedex.fidle.stopKoinWhenIdle
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.newUser
import com.telvedex.fidle.signIn
import com.telvedex.fidle.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletCallsTest {
    init {
        TestBackend.start()
    }

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun sendMovesFidleToTheOtherUserWithThePinOnly() {
        val (bob, bobToken) = newUser("bob")
        val (_, adaToken) = newUser("ada")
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

    private fun balance(wallet: WalletViewModel): WalletBalance {
        wallet.walletBalance.value = null
        wallet.getWalletBalance()
        waitFor { wallet.walletBalance.value != null }
        return wallet.walletBalance.value!!
    }
}
