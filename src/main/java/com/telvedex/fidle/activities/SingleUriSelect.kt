/*
 * Click handler that replaces the whole shared selection with a list holding only this model's
 * URI, discarding earlier picks.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.MediaModel

internal class SingleUriSelect(
    private val mediaUri: MutableState<List<Uri>>,
    private val model: MediaModel
) : () -> Unit {
    override fun invoke() {
        mediaUri.value = mutableListOf<Uri>().apply {
            add(model.uri)
        }
    }
}
