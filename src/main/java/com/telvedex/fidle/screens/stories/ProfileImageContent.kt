/*
 * Draws a page's story author as a 35 dp circular image loaded with Glide, falling back to a
 * bundled drawable.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Stories
import com.skydoves.landscapist.glide.GlideImage

/**
 * page must be a valid index into stories, or stories[page] throws.
 */
@Composable
private fun profileImageContent(
    stories: List<Stories>,
    page: Int
) {
    //image container
    GlideImage(
        imageModel = when(stories[page].user.current_profile_image.media.media.isNullOrEmpty()){
            // A null or empty media path selects the bundled drawable, so the image always gets a
            // model.
            true -> R.drawable.pro_pic
            else -> stories[page].user.current_profile_image.media.media
        },
        modifier = Modifier
            .clip(CircleShape)
            .size(35.dp),
        contentDescription = "post Image",
    )
}
