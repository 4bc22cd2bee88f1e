/*
 * Forwards a tapped hashtag string to an optional handler, or ignores it when there is none.
 */
package com.telvedex.fidle.screens.feeds

class HashTagOnClickAction(
    private val hashTagOnClick: ((String) -> Unit)?,
) : (String) -> Unit {

    override fun invoke(it: String) {
        hashTagOnClick?.invoke(it)
    }
}
