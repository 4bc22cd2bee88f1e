/*
 * Adapts the onLogOut callback to a Boolean listener, ignoring the Boolean value.
 */
package com.telvedex.fidle.screens.settings

class SettingScreenSuccessListener(private val onLogOut : () -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onLogOut()
    }
}
