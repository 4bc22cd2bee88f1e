/*
 * Logs a debug line with a feed's content whenever the focus callback reports it focused.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.ui.focus.FocusState
import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

internal class FeedFocusLogger(private val feed: FeedItem) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.isFocused) Timber.d(feed.content + "is focused")
    }

}
