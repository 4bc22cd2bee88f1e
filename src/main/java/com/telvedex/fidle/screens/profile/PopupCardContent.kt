/*
 * Draws the clickable card inside the menu popup. Tapping it runs ToggleBlockDialogAction on the
 * same two state holders that MenuPopupContent passes in. The card body is
 * ComposableSingletonsFollowersProfileKt.lambda3.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PopupCardContent(
    private val showBlockDialog: MutableState<Boolean>,
    private val showMenu: MutableState<Boolean>
) :
    Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Card(
            onClick = remember(showBlockDialog, showMenu) {
                ToggleBlockDialogAction(
                    showBlockDialog, showMenu
                )
            },
            modifier = Modifier.padding(end = 30.dp),
            shape = RoundedCornerShape(10),
            elevation = 10.dp,
            content = ComposableSingletonsFollowersProfileKt.lambda3
        )
    }
}
