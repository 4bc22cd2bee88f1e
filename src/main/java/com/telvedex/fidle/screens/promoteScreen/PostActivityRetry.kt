/*
 * A callback object that asks the paged boosted-post list to retry its failed loads.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.BoostPost

internal class PostActivityRetry(private val lazyItems: LazyPagingItems<BoostPost>): (() -> Unit) {
    override fun invoke() {
        lazyItems.retry()
    }

}
