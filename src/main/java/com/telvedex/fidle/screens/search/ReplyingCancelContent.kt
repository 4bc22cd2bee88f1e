/*
 * Renders a full-width row that names the author of the comment being replied to, with a Cancel
 * action on the right. It is AnimatedVisibility content, and it gets its reply target from
 * readReplying on the shared holder.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.screens.composenents.TextCompose

@Composable
private fun AnimatedVisibilityScope.ReplyingCancelContent(
  replyingDelegate: MutableState<Comment>,
) = Row(
      Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween
    ) {
      TextCompose(
        "Replying to " + readReplying(replyingDelegate).user.firstName,
        Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        fontWeight = FontWeight.Normal, fontSize = 16, align = TextAlign.Start
      )
      // The click handler is remembered with the state holder as its key. Recompositions reuse one
      // CancelReplyAction, and a new one is built only when a different MutableState is passed.
      TextCompose(
        "Cancel", Modifier
          .clickable(onClick = remember(replyingDelegate) { CancelReplyAction(replyingDelegate) })
          .padding(horizontal = 10.dp, vertical = 5.dp),
        fontWeight = FontWeight.Bold, fontSize = 16, align = TextAlign.Center
      )
    }
