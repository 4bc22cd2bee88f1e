/*
 * Provides another string callback that ignores its input entirely when invoked.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewIgnoreString2 : (String) -> Unit { override fun invoke(it: String) {} }
