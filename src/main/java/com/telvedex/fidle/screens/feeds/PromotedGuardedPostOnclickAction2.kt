/*
 * Checks isPromoted on every click; when it is true, the post click callback is not called at all.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

class PromotedGuardedPostOnclickAction2(
    private val item: FeedItem,
    private val postOnclick: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        if(!item.isPromoted)
            postOnclick?.invoke()
    }
}
