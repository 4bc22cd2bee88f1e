/*
 * Click handler for a follower's feed item. Without a token it shows the dialog with the "view"
 * message. Otherwise it stores a cleared comment_id in Transformer and opens the single feed by
 * its id.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.Transformer

internal data class FollowerFeedClick(
    val token: State<String>,
    val message: MutableState<String>,
    val showDialog: MutableState<Boolean>,
    val onShowSingleFeed: ((String) -> Unit)?,
    val feed: FeedItem,
): () -> Unit {
    override fun invoke() {
        if(token.value.isNullOrEmpty()){
            message.value = "view"
            showDialog.value = true
        }else {

            Transformer.put("comment_id", "")
            onShowSingleFeed?.invoke(feed.id)
        }
    }
}
