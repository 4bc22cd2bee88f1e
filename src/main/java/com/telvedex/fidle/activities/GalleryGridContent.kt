/*
 * Fills the staggered grid: each MediaModel in galleryImages becomes one item, drawn by a new
 * GalleryItem that shares the trigger mode and the mediaUri selection state.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.MediaModel
import com.cysalor.staggeredgrid.StaggeredGridScope

internal class GalleryGridContent(
    private val galleryImages: List<MediaModel>,
    private val trigger: String,
    private val mediaUri: MutableState<List<Uri>>
) : (StaggeredGridScope) -> Unit {
    override fun invoke(staggeredGrid: StaggeredGridScope) {
        staggeredGrid.items(galleryImages) { model ->
            GalleryItem(trigger, mediaUri).invoke(model)
        }
    }
}
