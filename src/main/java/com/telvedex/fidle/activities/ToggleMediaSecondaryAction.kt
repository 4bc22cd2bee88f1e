/*
 * Toggles the media URI in the selection, leaving it out if it was selected and appending it
 * otherwise.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.MediaModel

class ToggleMediaSecondaryAction(
    private val mediaUri: MutableState<List<Uri>>,
    private val media: MediaModel,
) {
    operator fun invoke() {
        // Assigning a fresh list rather than mutating the old one is what notifies Compose readers
        // of mediaUri.
        mediaUri.value = if (mediaUri.value.contains(media.uri)) {
            mediaUri.value.minus(mutableSetOf(media.uri))
        } else {
            mediaUri.value.plus(mutableListOf(media.uri))
        }
    }
}
