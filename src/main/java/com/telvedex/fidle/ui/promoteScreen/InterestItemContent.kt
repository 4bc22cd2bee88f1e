/*
 * Draws one row of a lazy list of interests, found by index in items, and wires both the whole row
 * and its radio button to append that interest to the shared selectedList state. The selected look
 * is worked out again on each recomposition from whether selectedList contains the item, so any
 * write to that state redraws the row.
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
import com.telvedex.fidle.screens.composenents.TextCompose

// Row for one interest: a radio button and the interest title; clicking adds it to the selection.
internal class InterestItemContent(
    private val items: List<Interest>,
    private val selectedList: MutableState<List<Interest>>
) : @Composable (LazyItemScope, Int) -> Unit {

  @Composable
  override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
    // index must lie within items, or this lookup throws IndexOutOfBoundsException.
    val item = items[index]
    // Making the whole row selectable lets a tap on the title count too; contains compares using
    // equals of Interest.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .selectable(
                    selected = selectedList.value.contains(item),
                    onClick = AddInterestOnRowClick(item, selectedList),
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // Uses the same contains check as the row, so both always show the same state, while a tap
      // on the button goes to its own handler with the same effect.
      RadioButton(
          selected = selectedList.value.contains(item),
          onClick = AddInterestOnRadioClick(item, selectedList),
          modifier =
              Modifier.padding(
                  top = 0.dp,
                  bottom = 0.dp,
              ),
          colors =
              RadioButtonDefaults.colors(
                  selectedColor = Color.Blue,
                  unselectedColor = Color.LightGray,
              ),
      )
      TextCompose(
          item.title,
          Modifier.fillMaxWidth().padding(5.dp),
          fontSize = 16,
          fontWeight = FontWeight.Companion.Medium,
          textAlignment = TextAlign.Companion.Start,
      )
    }
  }
}
