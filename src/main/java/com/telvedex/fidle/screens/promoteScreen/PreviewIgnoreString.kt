/*
 * Provides a string-accepting callback that discards its argument and does nothing.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewIgnoreString : (String) -> Unit { override fun invoke(it: String) {} }
