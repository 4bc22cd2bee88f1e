/*
 * Maps a feed item to its id, which may be null.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

internal object FeedIdSelector : (FeedItem) -> String? {
    override fun invoke(it: FeedItem) = it.id
}
