/*
 * No-argument callback that sets a shared Compose Boolean state to false.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState

class ClearSheetFlag(
    private val stateDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        stateDelegate.value = false
    }
}
