/*
 * Action that does nothing, for a place where a callback is required.
 */
package com.telvedex.fidle.screens.go_live

object GoLiveEmptyAction2 : () -> Unit {
    override fun invoke() {

    }
}
