/*
 * Replaces the whole selection with this media's URI alone, so [a, b] becomes [c] for media c.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.MediaModel

class SetMediaAction(
    private val mediaUri: MutableState<List<Uri>>,
    private val media: MediaModel,
) {
    operator fun invoke() {
        mediaUri.value = mutableListOf(media.uri)
    }
}
