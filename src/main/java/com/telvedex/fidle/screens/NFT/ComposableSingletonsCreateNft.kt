/*
 * Keeps six fixed text composables as values of one object, so each is built once and reused as
 * labels, placeholders or a button caption.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal object `ComposableSingletons$CreateNftKt` {
  val `lambda-1`: @Composable () -> Unit = { Text(text = "Name") }
  val `lambda-2`: @Composable () -> Unit = { Text(text = "Description...") }
  val `lambda-3`: @Composable () -> Unit = { Text(text = "name") }
  val `lambda-4`: @Composable () -> Unit = { Text(text = "value") }
  /**
   * Typed on RowScope because Modifier.weight(1f) exists only there, so the white 18sp caption
   * fills the row's spare width and centres within it.
   */
  val `lambda-5`: @Composable RowScope.() -> Unit = { Text(text =
      "Create NFT", modifier = Modifier.weight(1f), style = TextStyle(
      color = Color(0xFFFFFFFF),
      fontSize = 18.sp,
      fontWeight = FontWeight.Normal
    ), textAlign = TextAlign.Center) }
  val `lambda-6`: @Composable () -> Unit = { Text(text = "Search collection") }
}
