/*
 * A no-argument function value that does nothing when invoked.
 */
package com.telvedex.fidle.screens.feeds

private object VideoPlayerNoOpFirst : () -> Unit {
    override fun invoke() {  }
}
