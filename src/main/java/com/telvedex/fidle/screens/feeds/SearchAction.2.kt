/*
 * Forwards a query with the constant second argument "1". Does nothing when the callback is null.
 */
package com.telvedex.fidle.screens.feeds

internal class SearchAction(private val toSearch: ((String, String) -> Unit)?) : (String) -> Unit {
    override fun invoke(query: String) {
        toSearch?.invoke(query, "1")
    }
}
