/*
 * A no-argument function value whose invoke just returns Unit.
 */
package com.telvedex.fidle.screens.feeds

private object VideoPlayerNoOpSecond : () -> Unit {
    override fun invoke() = Unit
}
