/*
 * Draws the bar that names the author of the comment being replied to, with a Cancel action. It
 * reads and writes the same replying state that the comment list content receives. Cancel clears
 * the reply target by storing a fresh Comment, and the composable's receiver type lets it serve as
 * AnimatedVisibility content.
 */
package com.telvedex.fidle.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.screens.composenents.TextCompose

/**
 * Its composable invoke takes the AnimatedVisibilityScope that AnimatedVisibility's content has.
 */
private class AppNavHostReplyBar(
    private val replying: MutableState<Comment>
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Reading replying.value here makes the label recompose whenever another part of the
            // screen picks a new comment to reply to.
            TextCompose(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                text = "Replying to ${replying.value.user.firstName}",
                textWeight = FontWeight.Normal,
                textSize = 16,
                textAlign = TextAlign.Start
            )
            // clickable comes before padding in the chain, so the padded area around "Cancel" also
            // responds to taps.
            TextCompose(
                modifier = Modifier
                    .clickable {
                        // An empty comment means no reply target
                        replying.value = Comment()
                    }
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                text = "Cancel",
                textWeight = FontWeight.Bold,
                textSize = 16,
                textAlign = TextAlign.Center
            )
        }
    }
}
