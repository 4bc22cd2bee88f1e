/*
 * Provides a boolean-accepting callback that drops its argument without any effect.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewIgnoreBoolean : (Boolean) -> Unit { override fun invoke(ignored: Boolean) {} }
