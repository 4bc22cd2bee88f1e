/*
 * No-op submit callback that takes a string and ignores it.
 */
package com.telvedex.fidle.screens.search

internal object SearchOnSubmitDefault : (String) -> Unit { override fun invoke(it: String) {} }
