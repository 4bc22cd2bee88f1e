/*
 * Composable icon that draws volume-off while readMuted reports true and volume-up otherwise, so
 * it mirrors whatever ToggleMuteAction writes to the same holder.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

@Composable
private fun MuteIcon(mutedDelegate: MutableState<Boolean>) {
      Image(
          painterResource(
              id = if (readMuted(mutedDelegate)) R.drawable.ic_baseline_volume_off_24
              else R.drawable.ic_baseline_volume_up_24),
          "")
  }
