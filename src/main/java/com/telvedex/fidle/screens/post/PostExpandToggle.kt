/*
 * Click handler that inverts the shared expanded flag, so calls alternate between expanded and
 * collapsed.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState

class PostExpandToggle(
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }
}
