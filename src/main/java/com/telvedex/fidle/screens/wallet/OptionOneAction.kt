/*
 * Wraps a click handler that, when invoked, sets the shared option state to 1.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

internal class OptionOneAction(
    val option: MutableState<Int>
) {
    operator fun invoke() {
        option.value = 1
    }
}
