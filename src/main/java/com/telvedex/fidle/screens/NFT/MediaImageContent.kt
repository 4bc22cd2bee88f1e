/*
 * Composable callable that draws every media entry of one feed item as a Glide-loaded image, each
 * showing a black-to-DeepBlue shimmer while loading.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.theme.DeepBlue
import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage

class MediaImageContent(private val fidle: FeedItem) {
    @Composable
    operator fun invoke() {
        // Images are emitted one after another with no layout of their own, so the caller's
        // container places them; an empty media list draws nothing.
        for (media in fidle.medias) {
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
