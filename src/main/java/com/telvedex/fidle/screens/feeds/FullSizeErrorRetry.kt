/*
 * Wraps retry on the given paged items as a no-argument function for the full-size error's retry
 * action.
 */
package com.telvedex.fidle.screens.feeds

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import kotlin.jvm.internal.Lambda

internal class FullSizeErrorRetry(private val thisApply: LazyPagingItems<FeedItem>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = thisApply.retry()

}
