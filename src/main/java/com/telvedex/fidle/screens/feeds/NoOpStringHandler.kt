/*
 * A function value that accepts a string and ignores it.
 */
package com.telvedex.fidle.screens.feeds

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
