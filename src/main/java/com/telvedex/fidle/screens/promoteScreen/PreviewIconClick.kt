/*
 * Provides the click handler for the unchecked like icon, which does nothing.
 */
package com.telvedex.fidle.screens.promoteScreen

internal object PreviewIconClick : () -> Unit { override fun invoke() {} }
