/*
 * Holds a no-op lambda of type () -> Unit; calling it does nothing.
 */
package com.telvedex.fidle.screens.settings

val SettingScreenAction5 = {}
