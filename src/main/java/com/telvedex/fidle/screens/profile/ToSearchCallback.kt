/*
 * Passes a string and a fixed "1" to the optional search handler, if present.
 */
package com.telvedex.fidle.screens.profile

internal class ToSearchCallback(private val toSearch: ((String, String) -> Unit)?) : (String) -> Unit {
    override fun invoke(it: String) {
        if (toSearch != null) {
            toSearch(it, "1")
        }
    }
}
