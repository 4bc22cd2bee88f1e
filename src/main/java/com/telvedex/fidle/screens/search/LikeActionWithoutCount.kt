/*
 * Sends a like for the current feed item's id with the selected emoji and logs the outcome,
 * leaving every counter state untouched.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.FeedItem

class LikeActionWithoutCount(
  private val viewModel: SearchViewModel,
  private val feedItemState: MutableState<FeedItem>,
  private val emojiState: MutableState<String>
) : () -> Unit {

  override fun invoke() {
    viewModel.likePost(getFeedItemValue(feedItemState).id, getEmojiValue(emojiState))
      .addOnSuccessListener(LikeSuccessLoggerB)
      .addOnFailureListener(LikeErrorLoggerB)
  }
}
