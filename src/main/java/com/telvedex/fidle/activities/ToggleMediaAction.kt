/*
 * Toggles one media item's URI in the selection list, removing it if present and appending it
 * otherwise.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.MediaModel

class ToggleMediaAction(
    private val mediaUri: MutableState<List<Uri>>,
    private val media: MediaModel,
) {
   operator fun invoke() {
    // Check if Uri already selected:
    // If already selected, unselect it and remove from mediaUri
    mediaUri.value = if (mediaUri.value.contains(media.uri)) {
        // Drops every copy of the URI, so toggling a in [a, b] gives [b].
        mediaUri.value.minus(mutableSetOf(media.uri))

    } else {
        // Appends at the end, so toggling c in [a, b] gives [a, b, c].
        mediaUri.value.plus(mutableListOf(media.uri))
    }
}
}
