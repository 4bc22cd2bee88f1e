/*
 * How a staggered grid splits its width into columns: a fixed number of columns, or as many
 * columns as fit with each at least minSize wide (at least one).
 */
package com.cysalor.staggeredgrid

import androidx.compose.ui.unit.Dp

sealed class StaggeredCells {
	class Fixed(val count: Int) : StaggeredCells()

	class Adaptive(val minSize: Dp) : StaggeredCells()
}
