/*
 * Builds the content of a lazy list for choosing one country, with a shared MutableState holding
 * the current pick. While the locations are null or empty, the block emits a single progress
 * indicator. Otherwise each country becomes a row with a radio button and its title. Tapping a row
 * or its button replaces the state's value, and every row compares itself against that value, so
 * at most one row is marked at a time.
 */
package com.telvedex.fidle.screens.profile

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Blue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.screens.composenents.TextCompose
import timber.log.Timber

/**
 * The caller invokes the returned lambda inside a LazyListScope, such as a LazyColumn body.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
internal fun LocationBottomSheetContent(
    locations: List<Country?>?,
    uiState: ProfileUIStates,
    selectedLocation: MutableState<Country?> = remember { mutableStateOf<Country?>(null) }
): LazyListScope.() -> Unit{
    val scope: LazyListScope.() -> Unit = {
        if (locations.isNullOrEmpty()) item {
            // Shown for both a null list and an empty list, so an empty result keeps showing the
            // indicator instead of showing no rows.
            CircularProgressIndicator(
                modifier = Modifier.width(30.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.onSurface,
            )
        } else
            items(locations!!){location ->
            Row (modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = selectedLocation.value == location,
                    onClick = {
                        selectedLocation.value = location
                        Timber.d("Location11 ${selectedLocation.value}")
                    },
                )
                .padding(5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // Selection is decided by equality with the stored country, so a null entry in the
                // list shows as selected while nothing has been picked yet. The row's click also
                // logs the new value through Timber; the button's click does not.
                RadioButton(
                    selected = selectedLocation.value == location,
                    onClick = { selectedLocation.value = location },
                    colors = RadioButtonDefaults.colors(selectedColor = Blue, unselectedColor = Color.LightGray),
                    modifier = Modifier.padding(top = Dp.Hairline, bottom = Dp.Hairline)
                )
                // An entry that is null or has no name still gets its radio button but no text.
                location?.name?.let {
                    TextCompose(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp),
                        weight = FontWeight.Medium,
                        fontSize = 16,
                        alignment = TextAlign.Start
                    )
                }
            }
        }
    }

    return scope
}
