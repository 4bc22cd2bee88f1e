/*
 * Draws a full-width tappable row that shows the given country's name, or the word "State" when
 * that name is empty, with an icon at the far end. A tap writes "State" into the shared trigger
 * and then opens the bottom sheet, so code reading trigger knows which row opened it.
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
fun StateRow(
    scope: CoroutineScope,
    bottomSheetState: BottomSheetScaffoldState,
    trigger: MutableState<String>,
    country: Country
) {
    Row(
        Modifier
            .fillMaxSize()
            .clickable {
                // expand() is a suspend call, so it runs in the caller's scope. Setting trigger
                // first means the sheet's content already sees "State" as it starts opening.
                scope.launch {
                    trigger.value = "State"
                    bottomSheetState.bottomSheetState.expand()
                }
            }
            .padding(10.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically,
    ) {
        // If name is "", the row shows "State"; otherwise it shows the name unchanged.
        TextCompose(
            text = if (country.name.isEmpty()) "State" else country.name,
            modifier = Modifier,
            fontWeight = FontWeight.Medium,
            fontSize = 18,
            textAlign = TextAlign.Start
        )


        Icon(painter = painterResource(id = R.drawable.icon_pass), contentDescription = "")

    }
}
