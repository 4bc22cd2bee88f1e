/*
 * Draws a user's profile picture as a 35 dp circle through Glide.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun PostImage(user: User) {
    GlideImage(
        imageModel = kotlin.run {
            // A null or empty media value falls back to the bundled pro_pic drawable, so the image
            // never loads from a missing source.
            user.current_profile_image.media.media.takeIf {
                it?.isNotEmpty() ?: false
            } ?: R.drawable.pro_pic
        },

        modifier = Modifier
            .clip(CircleShape)
            .size(35.dp),
        contentDescription = "post Image"
    )

}
