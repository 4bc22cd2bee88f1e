/*
 * Holds one composable destination body that ignores its NavBackStackEntry and renders
 * BlockedUsers, assigned once when the object initializes.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.telvedex.fidle.screens.profile.BlockedUsers

internal object ComposableSingletonsMainGraphKt {
  internal lateinit var `lambda-1`: @Composable (NavBackStackEntry) -> Unit

  init {
    `lambda-1` = { BlockedUsers() }
  }
}
