/*
 * Provides one more no-argument callback that does nothing when invoked.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewNoOpAction5 : () -> Unit { override fun invoke() {} }
