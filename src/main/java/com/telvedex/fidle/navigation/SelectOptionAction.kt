/*
 * Binds a fixed text to a callback, so that invoking it passes that text.
 */
package com.telvedex.fidle.navigation

internal class SelectOptionAction(
    private val onOptionSelected: (String) -> Unit,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(text)
    }
}
