/*
 * Supplies the search field's placeholder text, worded after the current trigger.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SearchPlaceholder(private val trigger: MutableState<String>): (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // trigger.value is read during composition, so a trigger of "City" shows "Search City" and
        // the text follows later changes.
        Text("Search ${trigger.value}")
    }
}
