/*
 * Draws the four-slot indicator for the confirmation PIN from a shared MutableState<String> that
 * other code appends digits to. Each slot compares the string's length with its own position to
 * decide whether its digit has arrived. It then animates between a padded text cell and an empty
 * padded box, so the entered digits themselves are never shown.
 */
package com.telvedex.fidle.activities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

@Composable
internal fun PinRow(confirmPinState: MutableState<String>) {
    // Reading through this delegate inside derivedStateOf registers confirmPinState as a
    // dependency, so each slot's flag recomputes whenever the PIN string changes.
    val confirmPin by confirmPinState
    val count = listOf(1, 2, 3, 4) // One card per PIN digit
    Row(
        modifier = Modifier.width(SizeUtil().getWidth(240.dp)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // slot runs from 1 to 4 and is compared with the PIN length: with "12" entered, slots 1
        // and 2 count as filled and slots 3 and 4 as empty.
        count.forEach { slot ->
            Card(
                modifier = Modifier
                    .padding(5.dp),
                shape = RoundedCornerShape(20),
                backgroundColor = lightBlue,
                border = BorderStroke(1.dp, blue2)
            ) {
                // Determine if the character for this slot is entered
                val isCharEntered by remember { derivedStateOf { confirmPin.length >= slot } }

                AnimatedVisibility(visible = !isCharEntered) {
                    // This branch shows only while length < slot, so index slot - 1 lies past the
                    // end and getOrElse supplies a space, which still gives the card its height
                    // and width through the padding.
                    TextCompose(
                        text = confirmPin.getOrElse(slot - 1) { ' ' }.toString(),
                        modifier = Modifier
                            .padding(horizontal = 19.dp, vertical = 10.dp)
                            .wrapContentSize(),
                        textColor = textColor,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        fontSize = 20
                    )
                }
                // Shown once the digit for this slot has been entered
                AnimatedVisibility(
                    visible = isCharEntered, content = {
                        Box(modifier = Modifier
                            .padding(21.dp)
                            .wrapContentSize()) {}
                    })
            }
        }
    }
}
