/*
 * Supplies a composable label that reads trigger on each composition, so a trigger of City shows
 * "Search City".
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SearchLabel(
    private val trigger: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = "Search ${trigger.value}",
        )
    }
}
