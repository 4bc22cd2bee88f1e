/*
 * Closes the menu popup by setting the shared showMenu flag to false.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class DismissMenuAction(private val showMenu: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        showMenu.value = false
    }
}
