/*
 * Provides the long-click handler for the unchecked like icon, which does nothing.
 */
package com.telvedex.fidle.screens.promoteScreen

internal object PreviewIconLongClick : () -> Unit { override fun invoke() {} }
