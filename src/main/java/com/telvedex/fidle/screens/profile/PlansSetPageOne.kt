/*
 * Sets a shared Compose page state to 1, which recomposes everything that reads it.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class PlansSetPageOne(
    private val page: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        page.value = 1
    }
}
