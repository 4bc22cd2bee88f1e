/*
 * Provides the long-click handler for the unchecked like icon, which does nothing.
 */
package com.telvedex.fidle.screens.promoteScreen

private object PreviewIconLongClick : () -> Unit { override fun invoke() {} }
