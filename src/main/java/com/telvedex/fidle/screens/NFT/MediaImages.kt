/*
 * Composes one Glide-loaded image for each media of a feed item, with a black-to-DeepBlue shimmer
 * shown while each image loads.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.theme.DeepBlue
import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage

internal class MediaImages(private val fidle: FeedItem) {
    @Composable
    operator fun invoke() {

        // No layout wraps the images, so the caller's enclosing layout arranges them; an empty
        // medias list emits nothing.
        fidle.medias.forEach { media ->
            GlideImage(
                imageModel = media.media,
                shimmerParams = ShimmerParams(
                    baseColor = Color.Black,
                    highlightColor = DeepBlue
                ),
            )
        }
    }
}
