/*
 * Text callback that passes each new string to toSearch with "o" as the second argument; a null
 * toSearch does nothing.
 */
package com.telvedex.fidle.screens.profile

class SearchTextListener(
    private val toSearch: ((String, String) -> Unit)?,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        toSearch?.invoke(it, "o")
    }
}
