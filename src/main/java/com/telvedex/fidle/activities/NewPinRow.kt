/*
 * Draws the four-position row for the new PIN, where each filled position shows an asterisk and
 * each unfilled one shows a blank. Its composable invoke takes the AnimatedVisibilityScope, and every
 * card reads the shared newPin state, so the row recomposes on each change to its value. Typing or
 * deleting a character flips only the card at that position between its two animated children.
 */
package com.telvedex.fidle.activities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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

internal class NewPinRow(private val newPin: MutableState<String>) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) = Row(
        modifier = Modifier.width(SizeUtil().getWidth(240.dp)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Positions are one-based: the card at index n stands for the nth character, which is
        // newPin.value[n - 1].
        listOf(1, 2, 3, 4).forEach { index ->
            Card(
                modifier = Modifier.padding(5.dp),
                shape = RoundedCornerShape(20),
                backgroundColor = lightBlue,
                border = BorderStroke(1.dp, blue2)
            ) {
                // True once this position has been entered; the digit is then masked
                val visibleDigit by remember { derivedStateOf { newPin.value.length >= index } }

                // This branch shows only while newPin is shorter than index, so getOrElse(index -
                // 1) always falls back to a space. For example, with "12" the card at index 3 asks
                // for character 2, which does not exist, so it renders ' '.
                AnimatedVisibility(visible =!visibleDigit){
                    TextCompose(text = (newPin.value.getOrElse(index-1) {' '}).toString(),
                        modifier = Modifier
                            .padding(horizontal = 19.dp, vertical = 10.dp)
                            .wrapContentSize()
                        , color = textColor, weight = FontWeight.Bold, size = 20,
                        textAlign = TextAlign.Center)
                }
                // The two AnimatedVisibility blocks use opposite conditions, so exactly one of
                // them is visible at a time. A change in length swaps them using
                // AnimatedVisibility's default enter and exit animations.
                AnimatedVisibility(visible = visibleDigit) {
                    TextCompose(text = "*",
                        modifier = Modifier
                            .padding(horizontal = 19.dp, vertical = 10.dp)
                            .wrapContentSize()
                        , color = textColor, weight = FontWeight.Bold, size = 20,
                        textAlign = TextAlign.Center)
                }
            }
        }
    }
}
