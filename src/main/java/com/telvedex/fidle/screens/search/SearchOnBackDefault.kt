/*
 * No-op back callback, held as a single shared object instance.
 */
package com.telvedex.fidle.screens.search

internal object SearchOnBackDefault : () -> Unit { override fun invoke() {} }
