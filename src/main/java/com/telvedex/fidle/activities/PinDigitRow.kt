/*
 * Draws one slot of a PIN row for a 1-based index. It shows a bold text cell while the entered
 * string is shorter than index, and switches to an empty animated block once the string reaches
 * that length.
 */
package com.telvedex.fidle.activities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textColor

@Composable
internal fun RowScope.PinDigitRow(
    index: Int, oldPin: MutableState<String>
) {
    val visibility = remember {
        // Reads oldPin.value, so it re-evaluates as input changes. Example with index 3: "12"
        // gives false and "123" gives true.
        derivedStateOf { oldPin.value.length >= index }
    }
    // getOrElse yields a space when index - 1 lies past the end of oldPin.
    AnimatedVisibility(visible = !visibility.value,
        content = {
            TextCompose(
                text = oldPin.value.getOrElse(index - 1) { ' ' }.toString(),
                modifier = Modifier
                    .padding(19.dp, 10.dp)
                    .wrapContentSize(),
                color = textColor,
                textWeight = FontWeight.Bold,
                textSize = 20,
                textAlign = TextAlign.Center,
            )
        })
    AnimatedVisibility(visible = visibility.value,
        content = {
        })
}
