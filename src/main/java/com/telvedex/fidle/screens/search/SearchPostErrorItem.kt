/*
 * Error row for a failed load. It shows the error's localized message in ErrorItem, sizes the row
 * to fill the parent list, and uses SearchPostErrorRetry to retry the load.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

import kotlin.jvm.internal.Lambda

internal class SearchPostErrorItem(
    private val loadError: LoadState.Error,
    private val items: LazyPagingItems<FeedItem>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // If the caller has not yet recorded whether scope changed, the composer is asked and 4 or
        // 2 is added to dirty. The row is skipped only when the masked bits equal 18 and the
        // composer allows skipping.
        var dirty = changed
        if (changed and 14 == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val message = this.loadError.error.localizedMessage
            // fillParentMaxSize comes from LazyItemScope, which is why the modifier is built
            // inside the scope.
            ErrorItem(message!!, with(scope) { Modifier.fillParentMaxSize() }, SearchPostErrorRetry(items), composer, 0, 0)
        }
    }
}
