/*
 * Provides a last no-argument callback that ignores every call made.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewNoOpAction6 : () -> Unit { override fun invoke() {} }
