/*
 * Empty callback for places that require an action doing nothing.
 */
package com.telvedex.fidle.screens.promoteScreen

private val NoOpAction: () -> Unit = {}
