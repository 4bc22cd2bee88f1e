/*
 * Draws the clickable card inside the menu popup. Tapping it runs ToggleBlockDialogAction on the
 * same two state holders that MenuPopupContent passes in. The card body is the block-user label,
 * padded 10dp sideways and 8dp vertically.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose

internal class PopupCardContent(
    private val showBlockDialog: MutableState<Boolean>,
    private val showMenu: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        Card(
            onClick = remember(showBlockDialog, showMenu) {
                ToggleBlockDialogAction(
                    showBlockDialog, showMenu
                )
            },
            modifier = Modifier.padding(end = 30.dp),
            shape = RoundedCornerShape(10),
            elevation = 10.dp,
            content = {
                TextCompose(
                    text = stringResource(R.string.block_user),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                    fontSize = 16,
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}
