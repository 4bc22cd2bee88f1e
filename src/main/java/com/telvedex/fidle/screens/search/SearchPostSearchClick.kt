/*
 * Forwards a tapped string to the optional search callback, with "0" as the second argument, and
 * does nothing when that callback is null.
 */
package com.telvedex.fidle.screens.search

internal class SearchPostSearchClick(private val toSearch: ((String, String) -> Unit)?) :
    (String) -> Unit {

    override fun invoke(it: String) {
        toSearch?.invoke(it, "0")
    }
}
