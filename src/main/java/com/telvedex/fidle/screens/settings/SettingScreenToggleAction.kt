package com.telvedex.fidle.screens.settings

import androidx.compose.runtime.MutableState

/**
 * Flips a Compose Boolean state on each call, recomposing whatever reads it.
 */
class SettingScreenToggleAction(private val success: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        success.value = !success.value
    }
}
