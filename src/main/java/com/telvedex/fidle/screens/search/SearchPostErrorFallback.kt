/*
 * Error row that shows the load error's localized message in ErrorItem with SearchPostRetryAction
 * as its retry action. It passes no modifier, so ErrorItem uses its own default.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

import kotlin.jvm.internal.Lambda

internal class SearchPostErrorFallback(
    private val loadError: LoadState.Error,
    private val items: LazyPagingItems<FeedItem>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The scope is never queried, so skipping depends only on the caller's bits: masked with
        // 81 they must equal 16 while the composer is skipping.
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val message = this.loadError.error.localizedMessage
            ErrorItem(message!!, null, SearchPostRetryAction(items), composer, 0, 2)
        }
    }
}
