/*
 * Coroutine block that logs out through the view model, suspends for 10 milliseconds,
 * then calls onLogin.
 */
package com.telvedex.fidle.screens.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SessionExpiredLogout(viewModel: ProfileViewModel, onLogin: () -> Unit) :
    suspend (CoroutineScope) -> Unit {
    private val viewModel = viewModel
    private val onLogin = onLogin

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.logout()
        delay(10) //wait a bit before informing ui
        onLogin()
    }
}
