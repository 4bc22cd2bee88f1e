/*
 * Shows a user's current profile image as a small, cropped avatar loaded through Glide. When there
 * is no user, or any link in the chain down to the media is null, it shows a bundled drawable
 * instead.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.skydoves.landscapist.glide.GlideImage

class PostImage(private val user: User?){
    @Composable
   operator fun invoke(): Unit {
        // Both sides are capped at 30 dp rather than fixed, and the crop fills whatever bounds
        // result.
        GlideImage(
            modifier = Modifier
                .heightIn(max = 30.dp)
                .widthIn(max = 30.dp),
            contentScale = ContentScale.Crop,
            imageModel = user?.current_profile_image?.media?.media ?: R.drawable.pro_pic,
            contentDescription = "post Image",
        )
    }
}
