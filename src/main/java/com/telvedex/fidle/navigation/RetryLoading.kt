/*
 * Plain callback that asks the paged comment list to retry its failed loads.
 */
package com.telvedex.fidle.navigation

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment

class RetryLoading(private val items: LazyPagingItems<Comment>) :
    () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
