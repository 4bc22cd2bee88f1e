/*
 * Success callback for a report request, which only logs the returned FeedItem at debug level.
 */
package com.telvedex.fidle.navigation

import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

internal object ReportSuccessListener : (FeedItem) -> Unit {
    override fun invoke(response: FeedItem) {
        Timber.d("reported: $response")
    }
}
