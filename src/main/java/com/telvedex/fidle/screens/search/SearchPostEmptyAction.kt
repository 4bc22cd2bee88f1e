/*
 * One shared no-argument callback that does nothing when called.
 */
package com.telvedex.fidle.screens.search

private object SearchPostEmptyAction :
    () -> Unit {

    override fun invoke() {

    }
}
