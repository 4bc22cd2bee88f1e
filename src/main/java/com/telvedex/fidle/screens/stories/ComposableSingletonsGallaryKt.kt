/*
 * Holds composable lambdas for the gallery story screen, each made once as a property of a
 * singleton object so the same instance can be passed as slot content on every composition. Most
 * are fixed icons or a caption label. lambda_2 is pager page content. lambda_5 depends on lambda_4
 * and uses it as the content of an IconButton.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.white
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage

object `ComposableSingletons$GallaryKt` {
  /**
   * Cancel icon drawn at 30 dp with the theme's white tint.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.cancel_icon),
        contentDescription = "cancel",
        modifier = Modifier.size(30.dp),
        tint = white
    )
  }

  /**
   * PagerScope belongs to the experimental pager API, so the opt-in is required to declare a
   * lambda with that receiver.
   */
  @OptIn(ExperimentalPagerApi::class)
  internal val lambda_2: @Composable PagerScope.(Int) -> Unit = {
    Box(modifier = Modifier) {
      // The page index is ignored, so every page shows the same remote image. While Glide loads
      // it, a shimmer runs from black to deepBlue.
      GlideImage(
          imageModel = "https://images.pexels.com/photos/2893685/pexels-photo-2893685.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500",
          shimmerParams = ShimmerParams(baseColor = Color.Black, highlightColor = deepBlue)
      )
    }
  }

  internal val lambda_3: @Composable () -> Unit = {
    Text("Add Caption")
  }

  internal val lambda_4: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.send_icon),
        contentDescription = "",
        tint = Color.White
    )
  }

  /**
   * Uses lambda_4 as the button content, so the send icon instance is shared rather than rebuilt
   * here.
   */
  internal val lambda_5: @Composable () -> Unit = {
    IconButton(onClick = {}, content = lambda_4)
  }

  /**
   * Color.Unspecified makes Icon apply no tint, so the gallery drawable keeps its own colors.
   */
  internal val lambda_6: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.gallary_icon),
        contentDescription = "",
        tint = Color.Unspecified
    )
  }
}
