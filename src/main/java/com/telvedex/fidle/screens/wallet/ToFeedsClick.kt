/*
 * Click handler that forwards straight to the toFeeds callback and adds no logic of its own.
 */
package com.telvedex.fidle.screens.wallet

private class ToFeedsClick(private val toFeeds:()->Unit) : Function0<Unit> {
    override fun invoke() {
        toFeeds()
    }
}
