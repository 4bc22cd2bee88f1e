/*
 * No-op login callback, held as a single shared object instance.
 */
package com.telvedex.fidle.screens.search

internal object SearchOnLoginDefault : () -> Unit { override fun invoke() {} }
