/*
 * On a successful like, logs the event and refreshes the paged comments so the list reloads from
 * its paging source. The response string is ignored.
 */
package com.telvedex.fidle.navigation

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import timber.log.Timber

internal class LikeRefreshListener(
    private val lazyComments: LazyPagingItems<Comment>
) : (String) -> Unit {
    override fun invoke(response: String) {
        Timber.d("Liked")
        lazyComments.refresh()
    }
}
