/*
 * Focus-change callback bound to one feed item that writes a debug log line only when focus is
 * gained, never when it is lost.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.ui.focus.FocusState
import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

class FeedFocusLogger(private val feed: FeedItem) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            Timber.d("${feed.content}is focused")
        }
    }
}
