/*
 * Shows the user's profile picture with Glide as a 28dp square cropped to fill, picking the image
 * model from the user's nested profile media link.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun NewPostFlowUserAvatar(user: User?) {


    val avatar = user?.current_profile_image?.media?.media
    val painter: Any?
    // A missing or empty link falls back to the default picture
    if (avatar == null || avatar.isEmpty()) {
        painter = R.drawable.pro_pic
    } else{
        // A non-empty link is parsed into a Uri.
        painter = Uri.parse(avatar)
    }

    com.skydoves.landscapist.glide.GlideImage(
        imageModel = painter,
        modifier = Modifier.height(28.dp).width(28.dp),
        contentScale = ContentScale.Crop,
        contentDescription = "post Image",
    )
}
