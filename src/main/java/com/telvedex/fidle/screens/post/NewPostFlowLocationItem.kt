/*
 * Draws one row of the location list: a location icon, a 20 dp gap and the location's name.
 * Tapping the row stores its location as the selection, sets the step state to 2 and logs the
 * choice. These are the same steps NewPostFlowSelectLocation takes. The row reports itself as
 * selected when its location equals the current selection, so the highlight follows the shared
 * state. Both states belong to the caller, and every row writes to the same ones.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textColor
import timber.log.Timber

@Composable
fun LazyItemScope.NewPostFlowLocationItem(
    items: List<Location>,
    index: Int,
    selectedLocation: MutableState<Location>,
    step: MutableState<Int>,
) {
    // The list supplies indices from 0 to items.size - 1, so this lookup stays in range only while
    // items is the same list the count came from.
    val currentLocation = items[index]
    // Selection is checked with ==, so any location equal to the stored one shows as selected,
    // even if it is a different instance.
    Row(
        Modifier
            .fillMaxWidth()
            .selectable(
                selected = (currentLocation == selectedLocation.value),
                onClick = { selectedLocation.value = currentLocation; step.value =
                    2; Timber.d("Location11 ${selectedLocation.value}") }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_location),
            contentDescription = "",
            tint = textColor
        )
        Spacer(modifier = Modifier.width(20.dp))
        // weight(1f) gives the name all the width left after the icon and the gap.
        TextCompose(
            text = currentLocation.location,
            modifier = Modifier
                .weight(1f)
                .padding(5.dp),
            fontSize = 16,
            textAlign = TextAlign.Start,
            fontWeight = FontWeight.Medium
        )
    }

}
