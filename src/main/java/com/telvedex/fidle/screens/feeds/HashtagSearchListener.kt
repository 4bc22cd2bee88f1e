/*
 * Sends a hashtag to toSearch with "0" as the second argument; a null toSearch does nothing.
 */
package com.telvedex.fidle.screens.feeds

internal class HashtagSearchListener(
    private val toSearch: ((String, String) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(tag: String) {
        toSearch?.let { it(tag, "0") }
    }
}
