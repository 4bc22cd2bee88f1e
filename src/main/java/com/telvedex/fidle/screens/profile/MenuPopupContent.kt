/*
 * Shows the profile menu as a popup within an animated visibility scope. A dismiss request clears
 * showMenu, and the popup's content is the PopupCardContent card, which shares both flags.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Popup

internal class MenuPopupContent(
    private val showMenu: MutableState<Boolean>,
    private val showBlockDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The card receives the same holders, so the dismiss request and the card tap write the
        // state the caller reads.
        Popup(
            onDismissRequest = remember(showMenu) { DismissMenuAction(showMenu) },
            content = {
                PopupCardContent(showBlockDialog, showMenu)()
            }
        )
    }
}
