/*
 * A retry callback given to the error row shown when loading a further page of friends fails. It
 * calls the same retry on the paging items.
 */
package com.telvedex.fidle.screens.post

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Friend

internal class RetryAppend(private val items: LazyPagingItems<Friend>) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
