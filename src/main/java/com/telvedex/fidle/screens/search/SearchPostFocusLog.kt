/*
 * Focus callback bound to one feed item. It writes a debug log of the item's content only when
 * focus is gained, not when it is lost.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.ui.focus.FocusState

import com.telvedex.fidle.data.dataModels.FeedItem

import timber.log.Timber

internal class SearchPostFocusLog(private val feed: FeedItem) :
    (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            Timber.d(feed.content + "is focused")
        }
    }
}
