/*
 * The rows of the boost flow's picker (Choose): an interest row that adds the interest to the
 * selection, drawn by InterestItemContent, and a location row whose radio button makes the
 * location the selected one.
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
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.screens.composenents.TextCompose

/**
 * Passes InterestItemContent a one-element list holding item, together with the shared selection
 * state. It then calls the content that comes back with this LazyItemScope and index 0, which is
 * the position of item in that list. Every interest row built this way reads and writes the same
 * selectedInterests.
 */
@Composable
fun LazyItemScope.InterestItem(item: Interest, selectedInterests: MutableState<List<Interest>>) {
    InterestItemContent(listOf(item), selectedInterests)(this, 0)
}

/**
 * A row shows as selected only while location equals selectedLocation.value under ==. When several
 * rows share one state, at most one is marked at a time, unless two Location values compare equal.
 * If the saved location matches none of them, no row is marked.
 */
@Composable
fun LocationItem(location: Location, selectedLocation: MutableState<Location>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = location == selectedLocation.value,
                onClick = SelectLocation(selectedLocation, location)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button is checked against the same equality as its row but has its own handler. A
        // tap on the button itself is consumed by the button, so SelectLocationAndLog runs there,
        // while a tap anywhere else on the row runs SelectLocation. Both handlers are built from
        // the same state and location.
        RadioButton(
            selected = location == selectedLocation.value,
            onClick = SelectLocationAndLog(selectedLocation, location),
            colors = RadioButtonDefaults.colors(
                selectedColor = Color.Blue,
                unselectedColor = Color.LightGray
            )
        )
        TextCompose(
            text = location.location,
            modifier = Modifier.padding(5.dp),
            fontWeight = FontWeight.Medium,
            fontSize = 16,
            textAlign = TextAlign.Start
        )
    }
}
