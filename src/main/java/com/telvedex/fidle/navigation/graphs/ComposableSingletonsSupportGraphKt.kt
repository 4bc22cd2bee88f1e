/*
 * Keeps one composable destination body, set when the object first loads, that ignores its
 * NavBackStackEntry and renders Support.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.telvedex.fidle.screens.support.Support

internal object ComposableSingletonsSupportGraphKt {
  internal lateinit var `lambda-1`: @Composable (NavBackStackEntry) -> Unit

  init {
    `lambda-1` = { Support() }
  }
}
