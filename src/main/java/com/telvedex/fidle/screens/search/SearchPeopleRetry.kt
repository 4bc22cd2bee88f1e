/*
 * Wraps paging items in a no-argument callback that asks paging to retry failed loads on every
 * call.
 */
package com.telvedex.fidle.screens.search

import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Suggestion

internal class SearchPeopleRetry(private val items: LazyPagingItems<Suggestion>) :
    () -> Unit {

    override fun invoke() {
        items.retry()
    }
}
