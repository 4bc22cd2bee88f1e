/*
 * Forwards a tapped mention string to an optional handler, or ignores it when there is none.
 */
package com.telvedex.fidle.screens.feeds

class MentionOnClickAction(
    private val mentionOnClick: ((String) -> Unit)?,
) : (String) -> Unit {

    override fun invoke(it: String) {
        mentionOnClick?.invoke(it)
    }
}
