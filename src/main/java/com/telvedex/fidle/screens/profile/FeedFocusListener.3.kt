/*
 * Logs the feed's content at debug level when focus lands on its element; focus loss is ignored.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.ui.focus.FocusState
import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

class FeedFocusListener(private val feed : FeedItem) : Function1<FocusState, Unit> {



    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            Timber.d("${feed.content}is focused")

        }
    }
}
