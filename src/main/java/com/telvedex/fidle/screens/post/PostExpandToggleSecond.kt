/*
 * Behaves exactly like PostExpandToggle: each call inverts the given expanded flag.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState

class PostExpandToggleSecond(
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }
}
