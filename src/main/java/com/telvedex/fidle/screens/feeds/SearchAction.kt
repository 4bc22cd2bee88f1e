/*
 * Forwards a query to toSearch with a fixed "0" second argument, and does nothing when toSearch is
 * null.
 */
package com.telvedex.fidle.screens.feeds

class SearchAction(private val toSearch: ((String, String) -> Unit)?): (String) -> Unit {
    override fun invoke(query: String) {
        toSearch?.invoke(query, "0")
    }
}
