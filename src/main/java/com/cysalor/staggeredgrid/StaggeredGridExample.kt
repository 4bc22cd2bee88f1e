/*
 * Renders a two-column staggered grid of twenty text items with 20 dp horizontal padding.
 */
package com.cysalor.staggeredgrid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
private fun StaggeredGridExample() {
	LazyStaggeredGrid(
		cells = StaggeredCells.Fixed(2),
		contentPadding = PaddingValues(horizontal = 20.dp),
		content = {
			items(20) { index ->
				Text("Items number $index")
			}
		}
	)
}
