/*
 * Handles a follow tap: if the item's user is not yet followed, it sets the shared following state
 * to true and then calls the optional callback.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.FeedItem

class FollowClickAction(
    private val item: FeedItem,
    private val onFollowClick: (() -> Unit)?,
    private val following: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (!item.user.following) {
            // The state is set before the callback, so the label switches to "Following" even when
            // the callback is null.
            following.value = true
            onFollowClick?.invoke()
        }
    }
}
