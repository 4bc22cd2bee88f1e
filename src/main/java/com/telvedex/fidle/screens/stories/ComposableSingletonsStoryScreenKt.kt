/*
 * Provides the story screen's fixed composable pieces: the content of the options sheet, a white
 * 30 dp close icon and a white vertical-more icon. The sheet lambda is an extension on
 * ColumnScope, so it can only be invoked where a Column-style receiver is supplied, such as a
 * sheet's content slot. Inside, a centered drag handle sits above a column of option labels.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.gray_al

object `ComposableSingletons$StoryScreenKt` {
  // Bottom sheet content: drag handle followed by the story options.
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
      // Padding is applied before background, so the 10 dp gap surrounds the gray strip instead of
      // being painted. width(100.dp) keeps the handle short inside the centering Row.
      Divider(modifier = Modifier.padding(10.dp).background(gray_al).width(100.dp))
    }
    Box(modifier = Modifier.fillMaxWidth()) {
      // The 20 dp bottom padding keeps the last option clear of the sheet's lower edge.
      Column(modifier = Modifier.padding(bottom = 20.dp).fillMaxWidth()) {
        // Each option is a TextCompose label with 10 dp padding, which gives the rows their
        // spacing. No click handling is attached here.
        TextCompose(
            "Mute",
            Modifier.padding(10.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 16,
            textAlign = TextAlign.Start
        )
        TextCompose(
            "View Profile",
            Modifier.padding(10.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 16,
            textAlign = TextAlign.Start
        )
      }
    }
  }

  /**
   * Close icon at 30 dp in pure white, unlike the theme white used on the other story screens.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.cancel_icon),
        contentDescription = "",
        modifier = Modifier.size(30.dp),
        tint = Color.White
    )
  }

  internal val lambda_3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_more_vert_24),
        contentDescription = "",
        tint = Color.White
    )
  }
}
