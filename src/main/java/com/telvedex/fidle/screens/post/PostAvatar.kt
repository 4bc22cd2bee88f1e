/*
 * Composable that draws the post author's avatar as a 28 by 28 dp cropped Glide image, choosing
 * between a bundled drawable and the user's profile image path.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun PostAvatar(user: User?) {
    // Falls back to the default picture only when the image path is present but empty
    val url = if (user?.current_profile_image?.media?.media?.isEmpty() == true)
        // If the user or any link in the chain is null, the comparison with true is false, so the
        // model becomes null rather than the drawable; a non-empty path is parsed with toUri().
        R.drawable.pro_pic else
        user?.current_profile_image?.media?.media?.toUri()
    // url is either an Int drawable id or a Uri, and imageModel receives whichever was picked.
    GlideImage(
        imageModel = url,
        modifier = Modifier
            .height(28.dp)
            .width(28.dp),
        contentScale = ContentScale.Crop,
        contentDescription = "post Image"
    )
}
