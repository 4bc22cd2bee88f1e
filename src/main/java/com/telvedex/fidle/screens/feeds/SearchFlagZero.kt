/*
 * Forwards the given text to the optional search callback with "0" as the second argument.
 */
package com.telvedex.fidle.screens.feeds

class SearchFlagZero(private val toSearch: ((String, String) -> Unit)?) : (String) -> Unit {
    override fun invoke(it: String) {
        toSearch?.invoke(it, "0")
    }
}
