/*
 * Forwards each text change to the optional search callback with search type "1"; a null callback
 * does nothing.
 */
package com.telvedex.fidle.screens.search

class SearchTextChanged(
    private val toSearch: ((query: String, searchType: String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(it: String) {
        toSearch?.invoke(it, "1")
    }
}
