/*
 * Provides a third string callback whose invocation leaves everything unchanged.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewIgnoreString3 : (String) -> Unit { override fun invoke(it: String) {} }
