/*
 * Provides a shared no-argument callback that silently does nothing when called.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewNoOpAction2 : () -> Unit { override fun invoke() {} }
