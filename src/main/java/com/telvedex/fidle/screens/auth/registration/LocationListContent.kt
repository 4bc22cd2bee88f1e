/*
 * Renders a list of countries as single-choice radio rows inside a lazy list and writes the picked
 * country back into a caller-owned MutableState. The class is a function from LazyListScope to
 * Unit, so it can be passed where lazy list content is expected, and each call adds one item per
 * country. Every row reads the shared state while composing, so a new selection makes the rows
 * recompose and move the checked mark.
 */
package com.telvedex.fidle.screens.auth.registration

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

/**
 * Not composable itself: the composable content is emitted by the item lambda handed to items,
 * which runs inside the lazy list's composition.
 */
private class LocationListContent (

    private val locations : List<Country>,
    private val selectedLocation : MutableState<Country>

) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Locations are listed in reverse order
        lazyListScope.items(
            items = locations.reversed()
        ) { item ->
            val longname = item
            // Uses Country's equals, so any entries equal to the selected value all show as
            // checked at once.
            val isSelected = item == selectedLocation.value
            val onSelectLocation: (Country) -> Unit = { location ->
                selectedLocation.value = location
            }

            val textToRender = item.name

            // The whole row and the radio button both call the same handler, so tapping the name
            // or the button selects the same country, and selectable also exposes the selected
            // state to accessibility services.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (isSelected),
                        onClick = { onSelectLocation(longname) },
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                RadioButton(
                    modifier = Modifier.padding(top = 0.dp, bottom = 0.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue,
                        unselectedColor = Color.LightGray,
                    ),
                    selected = (isSelected),
                    onClick = { onSelectLocation(longname) },
                )
                // weight(1f) gives the name all the width the radio button leaves, so long names
                // wrap instead of pushing the row wider.
                TextCompose(
                    textToRender,
                    modifier = Modifier
                        .weight(1f)
                        .padding(5.dp),
                    fontWeight = FontWeight.Medium,
                    textSize = 16,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
