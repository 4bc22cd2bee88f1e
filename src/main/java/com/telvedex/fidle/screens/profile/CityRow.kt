/*
 * Works the same way as the state row, but labels and triggers with "City". A tap sets the shared
 * trigger to "City" and then expands the bottom sheet. An empty country name falls back to the
 * "City" label.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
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
import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.screens.composenents.TextCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun CityRow(
    scope: CoroutineScope,
    bottomSheetState: BottomSheetScaffoldState,
    trigger: MutableState<String>,
    country: Country
) {
    Row(
        Modifier
            .fillMaxSize()
            .clickable {
                // The trigger value must be in place before the suspending expand() call, so the
                // sheet opens already knowing it was asked for "City".
                scope.launch {
                    trigger.value = "City"
                    bottomSheetState.bottomSheetState.expand()
                }
            }
            .padding(10.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically,
    ) {


        // An empty name such as "" gives the label "City"; any non-empty name is shown as is.
        TextCompose(
            text = if (country.name.isEmpty()) "City" else country.name,
            modifier = Modifier,
            fontWeight = FontWeight.Medium,
            fontSize = 18,
            textAlign = TextAlign.Start
        )


        // Because of SpaceBetween, this icon always sits at the row's trailing edge, across from
        // the label.
        Icon(painter = painterResource(id = R.drawable.icon_pass), contentDescription = "")

    }
}
