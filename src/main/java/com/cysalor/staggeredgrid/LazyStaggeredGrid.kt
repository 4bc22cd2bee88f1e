/*
 * A vertically scrolling staggered grid: the cells that content adds (StaggeredGridScopeImpl) are
 * laid out in columns of equal width, each cell going to the column that is shortest so far, so
 * cells of different heights pack without gaps. The columns come from cells: a fixed count, or as
 * many as fit at the adaptive minimum width. The grid scrolls in a LazyColumn that keeps its
 * position in state.
 */
package com.cysalor.staggeredgrid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

@Composable
fun LazyStaggeredGrid(
	cells: StaggeredCells,
	modifier: Modifier = Modifier,
	state: LazyListState = rememberLazyListState(),
	contentPadding: PaddingValues = PaddingValues(0.dp),
	content: StaggeredGridScope.() -> Unit,
) {
	val cellContents = StaggeredGridScopeImpl().apply(content).content
	LazyColumn(modifier = modifier, state = state, contentPadding = contentPadding) {
		item {
			StaggeredColumns(cells) {
				cellContents.forEach { it() }
			}
		}
	}
}

/** Places the children in the columns that cells gives, each child under the shortest column. */
@Composable
private fun StaggeredColumns(cells: StaggeredCells, content: @Composable () -> Unit) {
	Layout(content = content) { measurables, constraints ->
		val width = constraints.maxWidth
		val columns = when (cells) {
			is StaggeredCells.Fixed -> cells.count
			is StaggeredCells.Adaptive -> width / cells.minSize.roundToPx().coerceAtLeast(1)
		}.coerceAtLeast(1)
		val columnWidth = width / columns
		val heights = IntArray(columns)
		val placed = measurables.map { measurable ->
			val placeable = measurable.measure(Constraints(maxWidth = columnWidth))
			val column = heights.indices.minBy { heights[it] }
			val y = heights[column]
			heights[column] += placeable.height
			Triple(placeable, column * columnWidth, y)
		}
		layout(width, heights.maxOrNull() ?: 0) {
			placed.forEach { (placeable, x, y) -> placeable.place(x, y) }
		}
	}
}
