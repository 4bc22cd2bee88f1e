/*
 * Retry callback that makes the following paging list reload whatever failed to load.
 */
package com.telvedex.fidle.screens.follow

import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Following

class FollowingErrorRetry(private val items: LazyPagingItems<Following>): () -> Unit{
    override fun invoke() {
        items.retry()
    }
}
