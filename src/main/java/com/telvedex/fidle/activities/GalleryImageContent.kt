/*
 * Shows a small thumbnail of the first gallery item, loaded through Glide, with a white border and
 * rounded corners.
 */
package com.telvedex.fidle.activities

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.MediaModel
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun GalleryImageContent(
    galleryImages: List<MediaModel>
) {
    GlideImage(
        imageModel = if (galleryImages.isNotEmpty()) {
            galleryImages[0].uri
        } else {
            ""
        },
        modifier = Modifier
            .border(1.dp, Color.White)
            .size(25.dp)
            .clip(RoundedCornerShape(5))
    )
}
