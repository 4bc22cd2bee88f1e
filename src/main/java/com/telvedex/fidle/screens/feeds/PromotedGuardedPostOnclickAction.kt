/*
 * Runs the optional post click callback only when the feed item is not promoted, so a promoted
 * item drops the click.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

class PromotedGuardedPostOnclickAction(
    private val item: FeedItem,
    private val postOnclick: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        if(!item.isPromoted)
            postOnclick?.invoke()
    }
}
