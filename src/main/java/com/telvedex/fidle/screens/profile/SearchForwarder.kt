/*
 * Forwards a query to an optional search callback, always passing "0" second.
 */
package com.telvedex.fidle.screens.profile

class SearchForwarder(private val toSearch: ((String, String) -> Unit)?): (String)-> Unit {
    override fun invoke(query: String) {
        toSearch?.invoke(query, "0")
    }
}
