/*
 * Renders a post's like control in one of two forms chosen by `checked`. When unchecked it shows a
 * grey heart icon, and when checked it shows the chosen emoji as text, or a heart if no emoji is
 * set. Both forms share the caller's interaction source and draw no ripple indication.
 * Long-pressing the icon flips `likeExpand`, while tapping the text re-sends the like with the
 * current emoji through the view model. A failed like is reported off the main thread. All state
 * is caller-owned `MutableState`, so the parent sees every change.
 */
package com.telvedex.fidle.screens.search

import android.content.Context

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.theme.red

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun LikeButton(
    interactionSource: MutableInteractionSource,
    likeExpand: MutableState<Boolean>,
    checked: MutableState<Boolean>,
    viewModel: SearchViewModel,
    feedItem: MutableState<FeedItem>,
    emoji: MutableState<String>,
    plus1: MutableState<Int>,
    scope: CoroutineScope,
    context: Context
) {
    val color: Color by animateColorAsState(
        if (checked.value) red else Color.LightGray
    )
    // The branch depends only on `checked.value`, and reading it here makes Compose recompose when
    // it flips.
    if (!checked.value) {
        // The long-click handler is remembered with `likeExpand` as its key, so one
        // `ToggleLikeExpand` instance is reused across recompositions until that state object
        // changes. The tap handler is built by `likeClick` from the post, emoji and counter
        // states.
        Icon(
            painter = painterResource(id = R.drawable.ic_love_1), // id of your image
            contentDescription = "Favorite Item",
            modifier = Modifier
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,

                    onLongClick = remember(likeExpand) { ToggleLikeExpand(likeExpand) },
                    onClick = LikeAction(
                        viewModel,
                        feedItem,
                        emoji,
                        plus1,
                    )
                )
                .size(24.dp),

            tint = if (checked.value) red else Color.LightGray
        )
    } else {
        // Tapping reads the post id and emoji when the click happens, not when the composable is
        // built, so it always likes the current post with the current emoji. Success goes to
        // `LikeLogger`.
        Text(
            text = if (emoji.value.isNullOrEmpty()) "❤" else emoji.value,
            modifier = Modifier
                .size(24.dp)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,

                    onLongClick = LikeActionWithoutCount(
                        viewModel, feedItem, emoji
                    ),
                    onClick = {
                        viewModel.likePost(feedItem.value.id, emoji.value)
                            .addOnSuccessListener(LikeLogger)
                            .addOnFailureListener {
                                // The failure handler runs `logLikeFailure` on the IO dispatcher
                                // because it decodes the response body. `logLikeFailure` switches
                                // back to Main itself to show its toast.
                                scope.launch(Dispatchers.IO) {
                                    logLikeFailure(it, context)
                                }
                            }
                    }
                ))
    }
}
