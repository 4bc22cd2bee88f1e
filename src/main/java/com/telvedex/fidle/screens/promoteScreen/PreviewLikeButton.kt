/*
 * Draws a 24dp like control that shows a heart character when checked and a drawable heart icon
 * otherwise. Both branches attach click and long-click handling through the same interaction
 * source with no indication, so presses draw no ripple. Every handler is one of the no-op preview
 * callbacks.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.red

/**
 * The given interaction source is shared by both clickable modifiers, so whoever holds it sees
 * press interactions from whichever branch is shown.
 */
internal class PreviewLikeButton(
    private val checked: Boolean,
    private val interactionSource: MutableInteractionSource
) {
    private fun colorOf(state: State<Color>): Color = state.value

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // The animated state is started but the icon tint uses the target color directly
        animateColorAsState(if (checked) red else Color.LightGray)
        // When checked, the text glyph is shown with no tint. Its size is applied before the
        // clickable modifier, while the icon applies it after.
        if (checked) {
            Text(
                text = "❤",
                modifier = Modifier
                    .size(24.dp)
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onLongClick = PreviewTextLongClick,
                        onClick = PreviewTextClick
                    )
            )
        } else {
            // Within this branch checked is always false, so the tint expression below resolves to
            // Color.LightGray.
            Icon(
                painter = painterResource(id = R.drawable.ic_love_1),
                contentDescription = "Favorite Item",
                modifier = Modifier
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onLongClick = PreviewIconLongClick,
                        onClick = PreviewIconClick
                    )
                    .size(24.dp),
                tint = if (checked) red else Color.LightGray
            )
        }
    }
}
