/*
 * Flips the shared favorite flag on each call, so two calls restore the original value.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class ToggleFavorite(
    private val isFavorite: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isFavorite.value = !isFavorite.value
    }
}
