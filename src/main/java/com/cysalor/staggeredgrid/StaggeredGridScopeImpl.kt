/*
 * Collects grid cells as a flat list of composable lambdas, in call order, for the grid to render.
 */
package com.cysalor.staggeredgrid

import androidx.compose.runtime.Composable

class StaggeredGridScopeImpl : StaggeredGridScope {
	private val _data = mutableListOf<@Composable () -> Unit>()
	
	/**
	 * Returns a copy, so later additions don't change a list already handed out.
	 */
	val content get() = _data.toList()
	
	override fun item(content: @Composable () -> Unit) {
		_data.add(content)
	}
	
	override fun items(count: Int, itemContent: @Composable (index: Int) -> Unit) {
		for( index in 0 until count ) {
			// Each lambda captures its own index; count 3 adds cells for 0, 1, 2, and zero adds
			// none.
			_data.add { itemContent(index) }
		}
	}
	
	override fun <T> items(items: Array<T>, itemContent: @Composable (index: T) -> Unit) {
		for ( item in items ) {
			_data.add { itemContent(item) }
		}
	}
	
	override fun <T> items(items: List<T>, itemContent: @Composable (index: T) -> Unit) {
		for ( item in items ) {
			_data.add { itemContent(item) }
		}
	}
}
