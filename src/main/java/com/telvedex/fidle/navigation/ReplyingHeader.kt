/*
 * Shows a one-row header that names the first name of the user whose comment is being replied to,
 * with a Cancel action on the right. Both parts read and write the caller-owned replying state, so
 * this header and anything else that observes it recompose together.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.screens.composenents.TextCompose

/**
 * Because it is declared on AnimatedVisibilityScope, it can only be called from inside
 * AnimatedVisibility content.
 */
@Composable
internal fun AnimatedVisibilityScope.ReplyingHeader(
    replying: MutableState<Comment>
) {
    // Property delegation makes each read of replyingComment, and each assignment to it, go
    // straight to replying.value.
    var replyingComment by replying
    // SpaceBetween keeps the name text at the start of the full width and Cancel at the end.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        TextCompose(
            text = "Replying to ${replyingComment.user.firstName}",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 16,
            align = TextAlign.Start,
        )
        // Cancelling resets the reply target to an empty comment
        TextCompose(
            text = "Cancel",
            modifier = Modifier
                .clickable { replyingComment = Comment() }
                .padding(horizontal = 10.dp, vertical = 5.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 16,
            align = TextAlign.Center
        )
    }

}
