/*
 * Click handler that sets the shared done state to true and then starts SessionExpiredLogout in a
 * coroutine on the given scope.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginAction( private val scope: CoroutineScope,
                   private val done : MutableState<Boolean>,
                   private val viewModel : ProfileViewModel,
                   private val onLogin:()->Unit
) : ()->Unit {
    override fun invoke() {
        // Set before launching, so the flag changes even before the login coroutine has run.
        done.value=true
        scope.launch { SessionExpiredLogout( viewModel,onLogin)(this) }
    }
}
