/*
 * Provides the long-click handler for the checked heart text, which does nothing.
 */
package com.telvedex.fidle.screens.promoteScreen

internal object PreviewTextLongClick : () -> Unit { override fun invoke() {} }
