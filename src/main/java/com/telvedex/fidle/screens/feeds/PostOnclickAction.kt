/*
 * Wraps an optional post click callback so that clicks on promoted feed items are ignored.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

class PostOnclickAction(
    private val item: FeedItem,
    private val postOnclick: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        if(!item.isPromoted)
            postOnclick?.invoke()
    }
}
