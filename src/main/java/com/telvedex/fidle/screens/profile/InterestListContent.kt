/*
 * Builds the content of a lazy list that shows interests as radio-button rows and records taps in
 * a shared selection state. The caller passes the loaded interests and a MutableState holding the
 * chosen ones. The returned lambda runs inside a lazy list scope. Each row reads that state to
 * decide whether it is marked, so assigning a new list to the state redraws the rows.
 */
package com.telvedex.fidle.screens.profile

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Blue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.screens.composenents.TextCompose

/**
 * Returns a lambda instead of emitting items directly, so the caller must invoke it inside a
 * LazyListScope such as a LazyColumn body.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
internal fun InterestListContent(
    interests: MutableList<Interest>,
    selectedList: MutableState<List<Interest>> = mutableStateOf(mutableListOf())
): LazyListScope.() -> Unit{
    // With interests [A, B] and a selection of [B, C], the rows are A, B, C; B appears once
    // because filterNot drops it from the appended part.
    val scope: LazyListScope.() -> Unit = {
        // Selected interests that are missing from the loaded list are appended after it
        items(
            interests + selectedList.value.filterNot { interests.contains(it) }){interest ->
            Row (modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = interest in selectedList.value,
                    onClick = {
                        selectedList.value = (if (interest in selectedList.value) selectedList.value - interest else selectedList.value + interest).toMutableList()
                    },
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){

                // The row and the radio button both toggle the interest by building a new list and
                // assigning it to the state. Replacing the state's value is what notifies the rows
                // that read it; changing the held list in place would not redraw them.
                RadioButton(
                    selected = interest in selectedList.value,
                    onClick = {
                        selectedList.value = (if (interest in selectedList.value) selectedList.value - interest else selectedList.value + interest).toMutableList()
                    },
                    colors = RadioButtonDefaults.colors(selectedColor = Blue, unselectedColor = Color.LightGray),
                    modifier = Modifier.padding(top = Dp.Hairline, bottom = Dp.Hairline)
                )
                // The title sits to the right of the radio button, left-aligned and filling the
                // rest of the row.
                TextCompose(text = interest.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                    weight = FontWeight.Medium,
                    fontSize = 16,
                    alignment = TextAlign.Start)
            }
        }
    }

    return scope
}
