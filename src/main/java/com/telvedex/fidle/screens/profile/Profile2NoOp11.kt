/*
 * Another zero-argument callback that does nothing when invoked, like its sibling objects.
 */
package com.telvedex.fidle.screens.profile

object Profile2NoOp11 : () -> Unit {

    override fun invoke() {

    }
}
