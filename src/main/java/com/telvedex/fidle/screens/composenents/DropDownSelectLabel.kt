/*
 * Callback that writes its fixed label into shared text state, replacing whatever was selected
 * before.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.runtime.MutableState

class DropDownSelectLabel(private val label: String, private val selectedText: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        selectedText.value = label
    }
}
