/*
 * Stand-in for com.imherrera.videoplayer's VideoPlayer composable, which no registry here serves.
 * It shows the state's player in exoplayer2's PlayerView without the view's own controller, and
 * draws the given content (the app passes VideoPlayerControl) over the video while the state's
 * control overlay is shown. A tap on the video shows or hides that overlay.
 */
package com.imherrera.videoplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ui.PlayerView

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    state: VideoPlayerState,
    content: @Composable () -> Unit = {}
) {
    Box(modifier = modifier) {
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    useController = false
                    player = state.player
                }
            },
            update = { it.player = state.player }
        )
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { state.toggleControlUi() }
        ) {
            if (state.isControlUiVisible) content()
        }
    }
}
