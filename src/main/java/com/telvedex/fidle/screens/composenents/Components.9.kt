/*
 * Renders a dropdown menu of fixed text entries and records the clicked entry in remembered state.
 * The menu's width comes from a remembered size converted from pixels to dp. A second composable
 * only calls Menu.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity

@Composable
fun DropDown() {
    // Visibility flag kept across recompositions; dismissing the menu sets it back to false.
    val expanded = remember { mutableStateOf(false) }
    val items = listOf(
        "Delhi", "Nigeria", "South Africa", "Ghana", ""
    )
    val selectedItem = remember { mutableStateOf("") }
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    // Density converts pixel width to dp, so 300 px at density 2 gives 150 dp.
    val context = LocalDensity.current

    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = {
            expanded.value = false
        },
        // Menu is as wide as the measured text field
        modifier = Modifier.width(
            with(context)
            { textFieldSize.value.width.toDp() }
        ),

        ) {
        // Clicking an entry stores its text in selectedItem but leaves expanded unchanged.
        items.forEach { item ->
            DropdownMenuItem(
                content = { Text(text = item) },
                onClick = { selectedItem.value = item }
            )
        }
    }
}

@Composable
fun code() {
    Menu()
}
