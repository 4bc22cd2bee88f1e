/*
 * One row of a story's viewer list: the viewer's picture as a 35 dp circle (the bundled pro_pic
 * when they have none) and their username. A null viewer (a slot not loaded yet) draws nothing.
 */
package com.telvedex.fidle.screens.stories

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textColor
import com.skydoves.landscapist.glide.GlideImage
import timber.log.Timber

@Composable
internal fun StoryViewItem(user: User?) {
    // The log runs before the null check, so it fires on every composition of the row, null
    // viewers included.
    Timber.d("viewssss $user")
    if (user != null) {
        Row(
            modifier = Modifier.padding(15.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the same path that the profile_photo_path extension reads, so a change to
            // one should go with the other.
            val media = user.current_profile_image.media.media
            // The value is typed Any because it holds either a drawable id or a Uri; for example,
            // "" selects R.drawable.pro_pic, while any non-empty path is parsed into a Uri.
            val imageModel: Any = if (media.isEmpty()) R.drawable.pro_pic else Uri.parse(media)
            GlideImage(
                imageModel = imageModel,
                modifier = Modifier.clip(CircleShape).size(35.dp),
                contentDescription = "User Image"
            )
            // The color, weight, font size 16 and alignment are passed by position, so they depend
            // on TextCompose's parameter order.
            TextCompose(
                user.username,
                Modifier.padding(start = 20.dp).wrapContentSize(),
                textColor,
                FontWeight.SemiBold,
                16,
                TextAlign.Start
            )
        }
    }
}
