/*
 * Holds composable lambdas for a user story screen. One is a list-row renderer that takes a
 * nullable User and draws a circular avatar beside the username; the others are fixed icons. The
 * row lambda is an extension on LazyItemScope, so it runs only as lazy-list item content. It logs
 * each user it receives and draws nothing for null, leaving that item empty.
 */
package com.telvedex.fidle.screens.stories

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textColor
import com.skydoves.landscapist.glide.GlideImage
import timber.log.Timber

object UserStoryComposables {
  /**
   * The log call runs before the null check, so it fires on every composition of the item, null
   * users included.
   */
  internal val lambda_1: @Composable LazyItemScope.(User?) -> Unit = { user ->
    Timber.d("viewssss $user")
    if (user != null) {
      Row(
          modifier = Modifier.padding(15.dp).fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically
      ) {
        // The path is read through current_profile_image.media.media and checked with
        // isNullOrEmpty before parsing. For example, "" selects R.drawable.pro_pic, while a
        // non-empty string becomes a Uri.
        val media = user.current_profile_image.media.media
        // Fall back to the bundled picture when the user has no profile image.
        val imageModel: Any = if (media.isNullOrEmpty()) R.drawable.pro_pic else Uri.parse(media)
        // imageModel is typed Any because it holds either a drawable id or a Uri. Clipping before
        // sizing gives a 35 dp circle.
        GlideImage(
            imageModel = imageModel,
            modifier = Modifier.clip(CircleShape).size(35.dp),
            contentDescription = "User Image"
        )
        // Color, weight, font size 16 and alignment are passed by position, so they rely on
        // TextCompose's parameter order.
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

  internal val lambda_2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.edit_pic),
        contentDescription = "eye",
        tint = Color.LightGray
    )
  }

  /**
   * Gallery icon tinted gray, one shade darker than the light-gray edit icon above.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.gallary_icon),
        contentDescription = "eye",
        tint = Color.Gray
    )
  }

  /**
   * No tint is given, so Icon falls back to its default tint from the current content color.
   */
  internal val lambda_4: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.cancel_icon),
        contentDescription = ""
    )
  }

  internal val lambda_5: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.cancel_icon),
        contentDescription = "",
        modifier = Modifier.size(30.dp),
        tint = Color.White
    )
  }
}
