/*
 * Stores 0 under the "screen" key in Transformer before passing the feed item's id to an optional
 * callback.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.Transformer

class PostStatAction(private val onPostStat: ((String) -> Unit)?, private val feed: FeedItem) :
    () -> Unit {
    override fun invoke() {
        Transformer.put("screen", 0)
        onPostStat?.invoke(feed.id)

    }

}
