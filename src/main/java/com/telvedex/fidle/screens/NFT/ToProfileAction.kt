/*
 * Wraps a navigation callback so invoking this object forwards straight to it.
 */
package com.telvedex.fidle.screens.NFT

class ToProfileAction(private val toProfile: () -> Unit) : () -> Unit {

    override fun invoke() {
        toProfile()
    }

}
