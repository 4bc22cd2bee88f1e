/*
 * Shows a user's profile picture inside a card that is 400dp tall and fills the available width.
 * The class implements the composable function type, so an instance can be passed anywhere a
 * @Composable () -> Unit slot is expected. The picture is the user's current profile media string,
 * parsed as a Uri and loaded by Glide, or a bundled drawable when that string is empty.
 */
package com.telvedex.fidle.screens.profile

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.skydoves.landscapist.glide.GlideImage

/**
 * The user is fixed when the card is built, so every recomposition draws this same user.
 */
class FollowerProfileCard(
    private val user: User,
) : @Composable() (() -> Unit) {
@Composable
override fun invoke() {
    Card(
        modifier = Modifier
            .height(400.dp)
            .fillMaxWidth(), content = {
            GlideImage(
                // Falls back to the default picture when the user has no profile image
                imageModel = if (user.current_profile_image.media.media.isNullOrEmpty()) R.drawable.pro_pic else Uri.parse(
                    user.current_profile_image.media.media
                ),
                modifier = Modifier
                    .clip(CircleShape)
                    .fillMaxSize(),
                contentDescription = "post Image"
            )
        })
}
}
