/*
 * Adapts LazyPagingItems into a () -> Unit, so retry can be passed as an onRetry callback.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.BoostPost

internal class PostActivityRetry(
    private val items: LazyPagingItems<BoostPost>
) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
