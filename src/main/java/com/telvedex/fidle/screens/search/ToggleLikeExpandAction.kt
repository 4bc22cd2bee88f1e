/*
 * A no-argument action that reads the like-expand flag through its getter helper and stores the
 * opposite value back.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

class ToggleLikeExpandAction(private val likeExpand: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    setLikeExpandState(likeExpand, !getLikeExpandState(likeExpand))
  }
}
