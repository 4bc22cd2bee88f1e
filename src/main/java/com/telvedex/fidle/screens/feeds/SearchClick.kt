/*
 * Click handler that forwards a query, with feedType "1", to an optional search callback.
 */
package com.telvedex.fidle.screens.feeds

internal class SearchClick(
    private val toSearch: ((query: String, feedType: String?) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(discoverItemtype: String) {
        toSearch?.invoke(discoverItemtype, "1")
    }
}
