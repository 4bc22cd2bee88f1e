/*
 * Shows a full-screen, centered list of eight report reasons as radio-button rows and lets the
 * user pick exactly one. The chosen label is kept as a single remembered Compose state string, and
 * every row compares its own text against it to decide whether it is selected. Tapping either a
 * row or its radio button writes that row's text back to the same state, which triggers
 * recomposition and moves the mark.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.component1
import androidx.compose.runtime.component2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Menu() {
    // Labels appear in this order. Selection is matched by text, so two equal entries would both
    // show as selected.
    val list = listOf<String>(
        "Violence",
        "Harassment",
        "Suicide or self-injury",
        "Misleading information",
        "Hate speech",
        "Spam",
        "Terrorism",
        "Unauthrized sales",
    )
    // The state starts on list[2], "Suicide or self-injury". remember keeps the choice across
    // recompositions, and the pair is destructured into its current value and setter.
    val (selectedIndex, setSelectedIndex) = remember { mutableStateOf(list[2]) }
    // The outer column fills the screen and centers the inner column, which keeps the rows
    // left-aligned.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row is selectable as a whole, so a tap anywhere on it selects that label.
            list.forEach { text ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = (text == selectedIndex),
                            onClick = {
                                setSelectedIndex(text)
                            }
                        )
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The button repeats the row's selected test and setter, so it stays in step
                    // with the row.
                    RadioButton(
                        selected = (text == selectedIndex),
                        modifier = Modifier.padding(8.dp),
                        onClick = {
                            setSelectedIndex(text)
                        }
                    )
                    // The start padding separates the label from the already padded button.
                    Text(
                        text = text,
                        Modifier.padding(start = 16.dp)
                    )
                }
            }
        }
    }
}
