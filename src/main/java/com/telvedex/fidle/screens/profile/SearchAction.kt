/*
 * Forwards the search term with a fixed second argument "1", and does nothing when the callback is
 * null.
 */
package com.telvedex.fidle.screens.profile

internal class SearchAction(
    private val toSearch: ((String, String) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(it: String): Unit = toSearch?.invoke(it, "1").let { }
}
