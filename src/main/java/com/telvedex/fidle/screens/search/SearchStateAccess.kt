/*
 * Reads and writes of the search screens' shared states, for the click handlers that hold the
 * states: the mute flag, the comment being replied to, the comment text, the reaction picker's
 * expand flag, the emoji, the post and the like counter. Each write recomposes every reader.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.FeedItem

internal fun readMuted(muted: MutableState<Boolean>): Boolean = muted.value

internal fun writeMuted(muted: MutableState<Boolean>, value: Boolean) {
    muted.value = value
}

internal fun readReplying(replying: MutableState<Comment>): Comment = replying.value

internal fun writeReplying(replying: MutableState<Comment>, value: Comment) {
    replying.value = value
}

internal fun readCommentText(commentText: MutableState<TextFieldValue>): TextFieldValue = commentText.value

internal fun writeCommentText(commentText: MutableState<TextFieldValue>, value: TextFieldValue) {
    commentText.value = value
}

internal fun getLikeExpandState(likeExpand: MutableState<Boolean>): Boolean = likeExpand.value

internal fun setLikeExpandState(likeExpand: MutableState<Boolean>, value: Boolean) {
    likeExpand.value = value
}

internal fun getEmojiValue(emoji: MutableState<String>): String = emoji.value

internal fun getFeedItemValue(feedItem: MutableState<FeedItem>): FeedItem = feedItem.value

internal fun setPlus1Value(plus1: MutableState<Int>, value: Int) {
    plus1.value = value
}

/** Clears the comment being replied to, so the next comment is not a reply. */
internal class CancelReplyAction(private val replying: MutableState<Comment>) : () -> Unit {
    override fun invoke() {
        writeReplying(replying, Comment())
    }
}
