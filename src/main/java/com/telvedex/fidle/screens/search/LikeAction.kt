/*
 * Sends a like for the current feed item with the selected emoji, attaches logging callbacks, then
 * sets the plus-one state.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.FeedItem

class LikeAction(
  private val viewModel: SearchViewModel,
  private val feedItemState: MutableState<FeedItem>,
  private val emojiState: MutableState<String>,
  private val plus1State: MutableState<Int>
) : () -> Unit {

  override fun invoke() {
    viewModel.likePost(getFeedItemValue(feedItemState).id, getEmojiValue(emojiState))
      .addOnSuccessListener(LikeSuccessLogger)
      .addOnFailureListener(LikeErrorLogger)
    // This is set whatever the request's outcome, because nothing here waits on the success or
    // failure callbacks.
    setPlus1Value(plus1State, 1)
  }
}
