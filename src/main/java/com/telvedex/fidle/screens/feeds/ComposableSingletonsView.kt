/*
 * Provides two shared slots for a bottom-sheet setup: an empty white column-scoped header and a
 * row-scoped label.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telvedex.fidle.ui.theme.White

object `ComposableSingletons$ViewKt` {
    /**
     * The Box has no children, so with fillMaxWidth it spans the full width but measures at zero
     * height unless its parent sets a minimum height.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(White),
            contentAlignment = Alignment.TopStart
        ) { }
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = "Expand/Collapse Bottom Sheet")
    }
}
