/*
 * Adapts a per-item span function into the index-based span lambda a lazy grid expects. It runs
 * the span function for the item at that index inside the grid's span scope.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

fun StaggeredGridItemSpan(
    span: LazyGridItemSpanScope.(item: Any?) -> GridItemSpan,
    items: List<Any?>
): LazyGridItemSpanScope.(Int) -> GridItemSpan = { index ->
    span(this, items[index])
}
