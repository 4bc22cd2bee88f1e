/*
 * Forwards a tapped URL string to an optional handler, or ignores it when there is none.
 */
package com.telvedex.fidle.screens.feeds

class UrlOnClickAction(
    private val urlOnClick: ((String) -> Unit)?,
) : (String) -> Unit {

    override fun invoke(it: String) {
        urlOnClick?.invoke(it)
    }
}
