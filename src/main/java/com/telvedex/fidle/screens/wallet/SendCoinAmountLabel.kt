/*
 * Renders a centered one-line summary of the pending transfer. It reads the typed amount and the
 * recipient's username each time it composes, so the label follows edits to the shared amount
 * state.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose

class SendCoinAmountLabel(
    private val user: User,
    private val amount: MutableState<TextFieldValue>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        TextCompose(
            "send ${amount.value.text} FIDLE to ${user.username}",
            Modifier.padding(vertical = 20.dp).wrapContentSize(),
            fontWeight = FontWeight.Normal,
            fontSize = 15,
            textAlign = TextAlign.Center
        )
    }
}
