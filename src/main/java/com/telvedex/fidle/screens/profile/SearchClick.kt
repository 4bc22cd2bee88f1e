/*
 * Forwards a search term to the optional search callback with a fixed second argument.
 */
package com.telvedex.fidle.screens.profile

class SearchClick(
    private val toSearch: ((String, String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(searchTerm: String) {
        toSearch?.invoke(searchTerm,"1")
    }
}
