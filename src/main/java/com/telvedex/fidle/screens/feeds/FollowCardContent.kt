/*
 * Draws the follow button as a bordered card. Its click runs FollowClickAction and its content is
 * FollowLabelContent, and both are handed the same following state. The caller owns that
 * MutableState, so a tap that sets it to true recomposes the label inside this card.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.theme.deepBlue

class FollowCardContent(
    private val item: FeedItem,
    private val onFollowClick: (() -> Unit)?,
    private val following: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Card(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = FollowClickAction(item, onFollowClick, following))
                .border(1.dp, deepBlue, RoundedCornerShape(12.dp)),
            // 15 percent corner radius
            shape = RoundedCornerShape(15),
            border = BorderStroke(1.dp, Color.Gray),
            content = { FollowLabelContent(following)() }
        )
    }
}
