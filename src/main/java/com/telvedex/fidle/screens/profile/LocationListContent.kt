/*
 * Renders a list of countries as single-choice rows inside a lazy list, with one shared
 * MutableState holding the current choice. The class is itself a function of LazyListScope, so an
 * instance can be passed wherever lazy list content is expected. Invoking it adds one row per
 * country. Tapping a row or its radio button writes that country into the shared state, and every
 * row then compares itself with that value to decide whether it shows as selected.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.screens.composenents.TextCompose

private class LocationListContent(
    private val locations: List<Country>,
    private val selectedLocation: MutableState<Country>
): (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Rows appear in the reverse of the given order, so [A, B, C] shows C first. With key =
        // null, items are tracked by position rather than by identity.
        lazyListScope.items(locations.reversed(), key = null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (it == selectedLocation.value),
                        onClick = { selectedLocation.value = it }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = (it == selectedLocation.value),
                    onClick = { selectedLocation.value = it },
                    modifier = Modifier.padding(top = 0.dp, bottom = 0.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue, unselectedColor = Color.LightGray
                    ),
                )
                // The weight of 1f gives the name all the width left after the radio button,
                // keeping the text aligned to the start.
                TextCompose(
                    text = it.name,
                    modifier = Modifier
                        .weight(1f)
                        .padding(5.dp),
                    alignment = TextAlign.Start,
                  fontWeight = FontWeight.Medium,
                    textSize = 16
                )
            }
        }
    }

}
