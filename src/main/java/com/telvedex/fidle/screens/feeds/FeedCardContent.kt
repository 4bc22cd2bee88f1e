/*
 * Wraps one feed item in a white rounded Material card whose content is a FeedCardRowContent. The
 * constructor takes the same nine values as FeedCardRowContent, in the same order, and passes them
 * through untouched. Any state the card's row changes therefore lives in the caller's MutableState
 * objects rather than here.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.FeedItem
import kotlinx.coroutines.CoroutineScope

internal class FeedCardContent(
    private val emojiState: MutableState<String>,
    private val token: String?,
    private val showError: (toLogin: String, shouldShowError: Boolean) -> Unit,
    private val viewModel: FeedsViewModel,
    private val feed: FeedItem,
    private val checkedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val likeExpandState: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The padding modifier sits outside the card, so the 10 dp leaves a gap between
        // neighbouring cards. RoundedCornerShape with an Int takes a percentage of the card's
        // size, not dp.
        Card(
            modifier = Modifier.padding(10.dp),
            shape = RoundedCornerShape(20),

            backgroundColor = Color.White,

            content = {
                FeedCardRowContent(
                    emojiState, token, showError, viewModel, feed, checkedState, scope, context, likeExpandState
                )()
            }
        )
    }
}
