/*
 * Passes a tapped term to toSearch along with "0"; when toSearch is null, taps are ignored.
 */
package com.telvedex.fidle.screens.feeds

class FollowingFeedsSearchLink(private val toSearch: ((String,String) -> Unit)?): (String) -> Unit {
    override fun invoke(it: String) {
        toSearch?.invoke(it, "0")
    }
}
