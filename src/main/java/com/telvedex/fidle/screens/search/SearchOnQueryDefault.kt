/*
 * No-op callback that takes a query string and ignores it.
 */
package com.telvedex.fidle.screens.search

internal object SearchOnQueryDefault : (String) -> Unit { override fun invoke(it: String) {} }
