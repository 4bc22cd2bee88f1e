/*
 * Renders the profile picture of a feed item's user as a small cropped image loaded asynchronously
 * through Coil. A bundled drawable stands in when the profile media path is empty. The request
 * enables a crossfade, so the image fades in once it loads.
 */
package com.telvedex.fidle.screens.promoteScreen

import android.net.Uri
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem

internal class PreviewPostImage(private val item: FeedItem) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        // An empty media string selects the drawable resource id. Any other string is parsed as a
        // Uri, so Coil receives either an Int resource or a Uri as its data.
        val data: Any = if (item.user.current_profile_image.media.media.isEmpty())
            R.drawable.pro_pic
        else
            Uri.parse(item.user.current_profile_image.media.media)

        val imageRequest = ImageRequest.Builder(context)
            .data(data)
            .crossfade(true)
            .build()

        // The size is capped at 30dp in both directions, and Crop fills that bounded box without
        // distortion.
        AsyncImage(
            model = imageRequest,
            contentDescription = "post Image",
            modifier = Modifier
                .heightIn(max = 30.dp)
                .widthIn(max = 30.dp),
            contentScale = ContentScale.Crop
        )
    }
}
