/*
 * Loads the post author's current profile picture as a 30dp avatar through Coil. The image is
 * cropped to fill the square and crossfades in as it appears.
 */
package com.telvedex.fidle.screens.feeds

import android.net.Uri

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem

class ProfileAvatar(private val item: FeedItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The Coil request builder needs a Context, which is read from the composition.
        val context = LocalContext.current
        val request = ImageRequest.Builder(context)
            .data(
                item.user.current_profile_image.media.media.let {
                    // An empty media string falls back to the bundled pro_pic drawable instead of
                    // being parsed into a blank Uri, so users without a picture still get an
                    // avatar.
                    if (it.isNotEmpty()) Uri.parse(it) else R.drawable.pro_pic
                }
            )
            .crossfade(true)
            .build()
        AsyncImage(
            model = request,
            contentDescription = "post Image",
            modifier = Modifier.size(30.dp),
            contentScale = ContentScale.Crop
        )
    }
}
