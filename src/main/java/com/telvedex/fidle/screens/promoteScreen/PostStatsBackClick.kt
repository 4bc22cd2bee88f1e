/*
 * Click handler that only calls the onBack callback given at construction.
 */
package com.telvedex.fidle.screens.promoteScreen

internal class PostStatsBackClick(
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
