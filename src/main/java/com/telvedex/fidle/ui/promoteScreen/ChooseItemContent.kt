/*
 * Draws one location from a list as a full-width row with a radio button and a label, for use
 * inside a lazy list. Every row shares one MutableState that holds the chosen location. Tapping a
 * row writes its location into that state, and each row compares itself to the stored value, so
 * only the matching row shows as selected.
 */
package com.telvedex.fidle.ui.promoteScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.screens.composenents.TextCompose

// One selectable location row; tapping the row or its radio button selects the location.
@Composable
fun LazyItemScope.ChooseItemContent(
    items: List<Location>,
    selectedLocation: MutableState<Location?>,
    index: Int
) {
    // The index must be within items, or this lookup throws; for example, index 3 in a three-item
    // list fails.
    val location = items[index]
    // Selection uses ==, so any location equal to the stored one counts as selected. Making the
    // whole row selectable lets a tap anywhere on it pick the location.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = location == selectedLocation.value,
                onClick = { selectedLocation.value = location }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button repeats the row's selected test and click action, so tapping the button gives
        // the same result as tapping the row.
        RadioButton(
            selected = location == selectedLocation.value,
            onClick = { selectedLocation.value = location },
            modifier = Modifier.padding(top = 0.dp, bottom = 0.dp),
            colors =  RadioButtonDefaults.colors(
                selectedColor = Color.Blue,
                unselectedColor = Color.LightGray
            )
        )
        // weight(1F), available here from the row's scope, gives the label all the width the radio
        // button leaves.
        TextCompose(
            text = location.location, modifier = Modifier
                .weight(1F)
                .padding(5.dp), fontWeight = FontWeight.Medium, fontSize = 16,
            textAlign = TextAlign.Start
        )
    }
}
