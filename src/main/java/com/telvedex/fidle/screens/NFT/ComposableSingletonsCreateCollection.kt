/*
 * Holds two fixed text composables, a name label and an example hint, created once and shared.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CreateCollectionKt` {
  val `lambda-1`: @Composable () -> Unit = { Text(text = "Name") }
  val `lambda-2`: @Composable () -> Unit = { Text(text = "e.g FIDLE") }
}
