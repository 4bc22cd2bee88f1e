/*
 * Calls onOptionSelected with the stored text each time it is invoked, and does nothing else.
 */
package com.telvedex.fidle.navigation

internal class SelectOptionNestedAction(
    private val onOptionSelected: (String) -> Unit,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(text)
    }
}
