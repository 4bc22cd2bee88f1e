/*
 * Provides the click handler for the checked heart text, which does nothing.
 */
package com.telvedex.fidle.screens.promoteScreen

internal object PreviewTextClick : () -> Unit { override fun invoke() {} }
