/*
 * Logs a debug message with the feed item's content when a focus change leaves the element
 * focused; losing focus logs nothing.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.ui.focus.FocusState
import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

class FeedFocusListener(private val feed: FeedItem) : (FocusState) -> Unit{
    override fun invoke(it: FocusState) {
        if (it.isFocused) Timber.d("${feed.content}is focused")
    }
}
