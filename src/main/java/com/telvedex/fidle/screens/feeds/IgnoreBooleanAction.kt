/*
 * A single shared no-op for Boolean callbacks that discards its argument.
 */
package com.telvedex.fidle.screens.feeds

object IgnoreBooleanAction : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {

    }
}
