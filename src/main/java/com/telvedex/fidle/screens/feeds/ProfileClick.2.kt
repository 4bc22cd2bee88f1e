/*
 * Passes the post author's user id to the optional profile callback; nothing happens when no
 * callback was given.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.FeedItem

class ProfileClick(
    private val profileOnclick: ((String) -> Unit)?,
    private val item: FeedItem
) : () -> Unit {
    override fun invoke() {
        profileOnclick?.invoke(item.user.id)
    }
}
