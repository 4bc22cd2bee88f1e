/*
 * Draws a row of four bordered, rounded cards, one for each position of the existing PIN. The
 * class's composable invoke takes an AnimatedVisibilityScope, so it can be called from
 * AnimatedVisibility's content. Each card's inner content is delegated to PinDigitRow, together
 * with its position and the shared oldPin state.
 */
package com.telvedex.fidle.activities

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.utils.SizeUtil

internal class OldPinRow(private val oldPin: MutableState<String>) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) = Row(
        modifier = Modifier.width(SizeUtil().getWidth(240.dp)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Indices run from 1 to 4, one card per PIN position. The card count is fixed here and
        // does not follow oldPin's length.
        listOf(1, 2, 3, 4).forEach { index ->
            Card(
                modifier = Modifier.padding(5.dp),
                shape = RoundedCornerShape(20),
                backgroundColor = lightBlue,
                border = BorderStroke(1.dp, blue2)
            ) {
                PinDigitRow(index, oldPin)
            }
        }
    }
}
