/*
 * Supplies fixed, parameterless composable lambdas for the story preview screen. There are cancel
 * and edit icons at 30 dp in the theme white, an "Add Caption" label, and send and gallery icons
 * in pure white. None of them read state, so each is built once and reused wherever the screen
 * needs that slot content.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.white

object PostStoryPreviewComposables {
  internal val lambda_1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.cancel_icon),
        contentDescription = "cancel",
        modifier = Modifier.size(30.dp),
        tint = white
    )
  }

  internal val lambda_2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_edit_24),
        contentDescription = "edit",
        modifier = Modifier.size(30.dp),
        tint = white
    )
  }

  internal val lambda_3: @Composable () -> Unit = {
    Text("Add Caption")
  }

  /**
   * No modifier is passed, so the send icon takes Icon's default size.
   */
  internal val lambda_4: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.send_icon),
        contentDescription = "",
        tint = Color.White
    )
  }

  /**
   * This gallery icon is tinted pure white, unlike the gallery screen's version, which keeps the
   * drawable's colors.
   */
  internal val lambda_5: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.gallary_icon),
        contentDescription = "",
        tint = Color.White
    )
  }
}
