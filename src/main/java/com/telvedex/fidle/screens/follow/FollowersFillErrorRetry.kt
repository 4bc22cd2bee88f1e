/*
 * Retry callback that makes the followers paging list reload whatever failed to load.
 */
package com.telvedex.fidle.screens.follow

import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Follower

class FollowersFillErrorRetry(private val items: LazyPagingItems<Follower>): () -> Unit{
    override fun invoke() {
        items.retry()
    }
}
