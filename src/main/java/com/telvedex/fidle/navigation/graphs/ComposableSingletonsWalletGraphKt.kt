/*
 * Stores one composable lambda that renders ReferralHistory for any NavBackStackEntry; init fills
 * the lateinit field before any read.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.telvedex.fidle.screens.referral.ReferralHistory

internal object ComposableSingletonsWalletGraphKt {
  internal lateinit var `lambda-1`: @Composable (NavBackStackEntry) -> Unit

  init {
    `lambda-1` = { ReferralHistory() }
  }
}
