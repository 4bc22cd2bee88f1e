/*
 * Focus callback that writes a debug log line holding the feed item's content when focus is
 * gained; every other focus state is ignored.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.ui.focus.FocusState

import com.telvedex.fidle.data.dataModels.FeedItem

import timber.log.Timber

class FeedFocusListener(private val feed: FeedItem) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        if (it.isFocused) Timber.d("${feed.content}is focused")
    }
}
