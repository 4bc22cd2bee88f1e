/*
 * Copies the creator's cId from a FeedItem to the Compose clipboard as plain text and logs the
 * copy. Nothing is shown to the user.
 */
package com.telvedex.fidle.navigation

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

internal class CopyCreatorIdAction(
    private val localClipboardManager: ClipboardManager,
    private val creator: FeedItem
) : () -> Unit {
    override fun invoke() {
        localClipboardManager.setText(
            AnnotatedString(
                creator.cId
            )
        )
        Timber.d("copied")
    }
}
