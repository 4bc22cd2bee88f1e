/*
 * Draws a white floating button with an up-arrow icon that jumps a lazy list back to its first
 * item. Its composable invoke takes an AnimatedVisibilityScope, so an instance can be called from
 * AnimatedVisibility's content and shown or hidden with an
 * animation. Padding keeps the button away from the end and bottom edges.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FollowerProfileScrollButton(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(ScopeInstance: AnimatedVisibilityScope) {
        // Scrolls the list back to the first item
        FloatingActionButton(
            onClick = {
                scope.launch {
                    // scrollToItem is a suspending call, so it is launched in the supplied
                    // coroutine scope rather than run inside onClick. It jumps straight to the
                    // item without animating.
                    listState.scrollToItem(0)
                }
            },
            modifier = Modifier
                .padding(
                    end = 10.dp,
                    bottom = 70.dp
                )
                .size(50.dp),
            backgroundColor = Color.White
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowUp,
                contentDescription = null
            )
        }
    }
}
