/*
 * Draws a tappable header row showing the chosen country's name beside an icon. Tapping it sets a
 * shared trigger string to "Country" and expands the bottom sheet inside the supplied coroutine
 * scope. The class is a composable function type, so an instance can be used as content.
 * selectedCountry is a plain value fixed at construction, so the shown name changes only when a
 * new instance is built with another country.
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

@OptIn(ExperimentalMaterialApi::class)
private class CountrySelectorHeader(
    private val scope: CoroutineScope,
    private val bottomSheetState: BottomSheetScaffoldState,
    private val trigger: MutableState<String>,
    private val selectedCountry: Country
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // Mark the sheet as the country picker, then open it
                    scope.launch {
                        trigger.value = "Country"
                        bottomSheetState.bottomSheetState.expand()
                    }
                }
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty name falls back to the label "Country", so the header is never blank before
            // a choice is made.
            TextCompose(
                text = if(selectedCountry.name.isEmpty()) "Country" else selectedCountry.name,
                modifier = Modifier,
                fontWeight = FontWeight.Medium,
                textSize = 18,
                alignment = TextAlign.Start
            )
            Icon(
                painter = painterResource(id = R.drawable.icon_pass),
                contentDescription = ""
            )
        }
    }

}
