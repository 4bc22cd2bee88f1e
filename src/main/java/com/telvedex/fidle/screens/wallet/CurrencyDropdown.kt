/*
 * Draws the selected currency as a rounded card with a dropdown arrow, plus the menu that opens
 * below it inside an exposed dropdown menu box. Two MutableState holders, owned by the caller, are
 * the only shared state: currencyExpanded decides whether the menu is open and which way the arrow
 * points, and showingCurrency holds the label shown. Clicks write these holders, and the UI
 * recomposes from the new values.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2

/**
 * The opt-in is required because ExposedDropdownMenuBoxScope belongs to the experimental Material
 * API.
 */
@OptIn(ExperimentalMaterialApi::class)
class CurrencyDropdown(
    private val currencyExpanded: MutableState<Boolean>,
    private val showingCurrency: MutableState<String>,
) {
    /**
     * The box scope arrives as a parameter of the composable invoke, and its ExposedDropdownMenu
     * is reached only through that scope.
     */
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        Card(
            shape = RoundedCornerShape(10),
            backgroundColor = blue2,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextCompose(
                    text = showingCurrency.value,
                    modifier = Modifier.padding(5.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    size = 14,
                    align = TextAlign.Center
                )
                // The empty contentDescription gives the arrow no spoken label.
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = "",
                    modifier = Modifier.rotate(if (currencyExpanded.value) 180f else 0f),
                    tint = Color.White)
            }
        }
        // With showingCurrency "FIDLE" the menu holds one row, "FPW". A value outside the list
        // leaves both rows.
        scope.ExposedDropdownMenu(
            expanded = currencyExpanded.value,
            onDismissRequest = { currencyExpanded.value = !currencyExpanded.value }
        ) {
            // Only the currencies other than the one currently shown are offered
            listOf("FIDLE","FPW").filter { it != showingCurrency.value }.forEach {
                TextCompose(
                    text = it,
                    modifier = Modifier
                        .clickable {
                            // Setting the label first and then closing the menu means the card
                            // shows the new currency once the menu disappears.
                            showingCurrency.value = it
                            currencyExpanded.value = false
                        }
                        .fillMaxWidth(), fontWeight = FontWeight.Normal, align = TextAlign.Center, size = 12
                )
            }
        }
    }

}
