/*
 * A shared empty lambda for callers that need a callback that does nothing.
 */
package com.telvedex.fidle.screens.wallet

internal val noop: () -> Unit = {}
