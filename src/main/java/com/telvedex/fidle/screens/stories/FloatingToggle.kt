/*
 * Flips a shared Boolean state on each call, usable as a no-argument click callback.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState

internal class FloatingToggle(private val floatingState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        floatingState.value = !floatingState.value
    }
}
