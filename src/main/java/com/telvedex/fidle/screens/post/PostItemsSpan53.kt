/*
 * Gives a lazy grid's span for the item at an index by passing the span scope and items[index] to
 * span.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class PostItemsSpan53(private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan, private val items: List<Any?>): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
