/*
 * Holds one stateless callback whose invocation has no effect at all.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewNoOpAction : () -> Unit { override fun invoke() {} }
