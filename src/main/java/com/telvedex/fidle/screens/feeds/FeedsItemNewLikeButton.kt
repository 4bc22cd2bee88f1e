/*
 * Draws a feed item's 24dp like control as a Compose lambda object, showing an icon when unchecked
 * and a text glyph when checked. Both branches share the caller's interaction source and
 * long-press handler, and show no press indication. When unchecked, a tap runs a LikeClickAction built
 * from likeOnclick and plus1. When checked, a tap calls likeOnclick directly, or the no-op
 * FeedsItemNewEmptyClick if it is null.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.red

@OptIn(ExperimentalFoundationApi::class)
class FeedsItemNewLikeButton(
    private val checked: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val onLongPress: () -> Unit,
    private val dirty: Int,
    private val likeOnclick: (() -> Unit)?,
    private val plus1: MutableState<Int>,
    private val emoji: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if(!checked) {
            Icon(
                painterResource(R.drawable.ic_love_1),
                "Favorite Item",
                Modifier
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onLongClick = onLongPress,
                        onClick = remember(likeOnclick, plus1) {
                            // remember keeps one handler instance across recompositions and
                            // rebuilds it only when likeOnclick or plus1 changes.
                            LikeClickAction(likeOnclick, plus1)
                        }
                    )
                    .size(24.dp),
                tint = if (checked) red else Color.Unspecified
            )
        } else {
            Text(text = if(emoji != null && emoji.isNotEmpty())
                emoji else "\u2764",
                Modifier
                    .size(24.dp)
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onLongClick = onLongPress,
                        onClick = likeOnclick ?: FeedsItemNewEmptyClick,
                    ),
            )
        }
    }
}
