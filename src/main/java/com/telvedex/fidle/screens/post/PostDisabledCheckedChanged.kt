/*
 * Checkbox callback that copies each new checked value into the given flag, the kind of flag
 * PostConfirmWarning reads on confirm.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState

class PostDisabledCheckedChanged(
    private val disabledChecked: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        disabledChecked.value = checked
    }
}
