/*
 * Shows a post author's profile picture through Glide as a composable that is invoked like a
 * function, taking a nullable user.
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

class PostImageContent(private val user: User?) {
    @Composable
    operator fun invoke() {
        GlideImage(
            imageModel = user?.let{
                user.current_profile_image?.media?.media
            }?: R.drawable.pro_pic, modifier = Modifier
                .heightIn(max = 30.dp)
                .widthIn(max = 30.dp),
            contentScale = ContentScale.Crop,
            contentDescription = "post Image"
        )
    }
}
