/*
 * Composable row content that shows a fixed label as plain text and does not use the row scope.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class DropDownLabelItem(private val label: String) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(text = label)
    }
}
