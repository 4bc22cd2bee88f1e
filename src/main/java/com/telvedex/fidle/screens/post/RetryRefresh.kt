/*
 * A retry callback given to the error row shown when the first load of the friends list fails. It
 * calls retry on the paging items.
 */
package com.telvedex.fidle.screens.post

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Friend

internal class RetryRefresh(private val items: LazyPagingItems<Friend>) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
