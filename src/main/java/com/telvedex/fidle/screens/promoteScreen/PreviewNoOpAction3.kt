/*
 * Provides yet another no-argument callback that performs no work when run.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewNoOpAction3 : () -> Unit { override fun invoke() {} }
