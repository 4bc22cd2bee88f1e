/*
 * Forwards a chosen term to the optional search callback with "0" as the second argument; a null
 * callback does nothing.
 */
package com.telvedex.fidle.screens.profile

class SearchTermHandler(
    private val toSearch: ((String, String) -> Unit)?
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        toSearch?.invoke(it, "0")
    }
}
