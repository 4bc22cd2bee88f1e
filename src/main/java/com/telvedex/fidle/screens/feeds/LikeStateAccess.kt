/*
 * Reads and writes of the like row's state holders, as EmojiRowBuilder and LikeExpandToggle call
 * them: the picked emoji, the checked (liked) flag and the expanded flag of the reaction row.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal fun readEmoji(emoji: MutableState<String>): String = emoji.value

internal fun writeEmoji(emoji: MutableState<String>, value: String) {
    emoji.value = value
}

internal fun writeChecked(checked: MutableState<Boolean>, value: Boolean) {
    checked.value = value
}

internal fun readLikeExpand(likeExpand: MutableState<Boolean>): Boolean = likeExpand.value

internal fun writeLikeExpand(likeExpand: MutableState<Boolean>, value: Boolean) {
    likeExpand.value = value
}
