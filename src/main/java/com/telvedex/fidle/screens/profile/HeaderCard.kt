/*
 * Renders a fixed-height, full-width card that shows the user's profile image clipped to a circle.
 * The image source is chosen on each composition. It is the bundled drawable when the user, its
 * image, or its media string is null or empty. Otherwise it is that string parsed as a Uri. Glide
 * then loads whichever model was chosen.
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
 * A null user is accepted and simply yields the placeholder image.
 */
class HeaderCard(private val user: User?) {

    @Composable
    operator fun invoke() {
        // The card is fixed at 400dp tall, and the image fills it completely.
        Card(
            modifier = Modifier
                .height(400.dp)
                .fillMaxWidth()
        ) {
            // Fall back to the bundled placeholder when the user has no profile image
            val imageModel = if (user?.current_profile_image?.media?.media.isNullOrEmpty())
                R.drawable.pro_pic
            else user?.current_profile_image?.media?.media?.let { Uri.parse(it) }

            // The model is either an Int drawable resource or a Uri, depending on the branch taken
            // above.
            GlideImage(
                imageModel = imageModel,
                modifier = Modifier
                    .clip(CircleShape)
                    .fillMaxSize(),
                contentDescription = "post Image"
            )
        }
    }
}
