/*
 * Provides a further no-argument callback whose call has no effect.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewNoOpAction4 : () -> Unit { override fun invoke() {} }
