/*
 * Focus callback bound to one feed item; it logs that item's content when focus arrives and does
 * nothing otherwise.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.ui.focus.FocusState

import com.telvedex.fidle.data.dataModels.FeedItem

import timber.log.Timber

class FollowingFeedsFocusListener(private val feed: FeedItem): (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            Timber.d("${feed.content}is focused")
        }
    }
}
