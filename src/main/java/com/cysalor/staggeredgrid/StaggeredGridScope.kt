/*
 * What a staggered grid's content block may call: one cell, a number of cells by index, or one
 * cell per element of an array or a list. StaggeredGridScopeImpl collects the cells in call order.
 */
package com.cysalor.staggeredgrid

import androidx.compose.runtime.Composable

interface StaggeredGridScope {
	fun item(content: @Composable () -> Unit)

	fun items(count: Int, itemContent: @Composable (index: Int) -> Unit)

	fun <T> items(items: Array<T>, itemContent: @Composable (index: T) -> Unit)

	fun <T> items(items: List<T>, itemContent: @Composable (index: T) -> Unit)
}
