/*
 * Stand-in for the `LazyListScope.items(LazyPagingItems)` extension that older paging-compose
 * releases had and 3.4.0 no longer has. It adds one lazy-list row per slot of the paged list;
 * each row reads its slot with `LazyPagingItems.get`, which also tells the pager that the slot
 * was reached so that the next page loads. A slot that is not loaded yet gives the row null. A
 * given `key` is applied to loaded items through paging-compose's own `itemKey`, which gives
 * unloaded slots a placeholder key; without one, rows are keyed by position.
 */
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit
) {
    items(count = items.itemCount, key = key?.let { items.itemKey(it) }) { index ->
        itemContent(items[index])
    }
}
