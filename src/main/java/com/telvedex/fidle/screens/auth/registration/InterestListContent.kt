/*
 * Renders a lazy list of interest rows, each a radio button beside the interest title, as a
 * function that is applied to a LazyListScope. Rows come from the offered interests plus any
 * selected ones missing from them. Every row reads its selected state from, and writes changes
 * back to, the one shared MutableState list, so all rows reflect the same selection. A click on
 * the row or on the radio button is handled by toggleInterest.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.screens.composenents.TextCompose

private class InterestListContent(
    val interests: List<Interest>,
    val selectedList: MutableState<List<Interest>>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // All available interests, followed by selected ones that are not among them
        val interestsAndSelection =
            interests + selectedList.value.filter { it !in interests }
        // No key is passed, so items are tracked by position, and the content-type lambda returns
        // null for every item, which puts all rows in one reuse group.
        LazyColumn.items(
            items = interestsAndSelection,
            contentType = { null }) { interest ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (interest in selectedList.value),
                        onClick = { toggleInterest(interest, selectedList) }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The selected flag is tested by equality on Interest, the same test the row uses;
                // this button's click toggles the interest the same way the row does.
                RadioButton(
                    selected = (interest in selectedList.value),
                    onClick = { toggleInterest(interest, selectedList) },
                    modifier = Modifier.padding(top = 0.dp, bottom = 0.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue,
                        unselectedColor = Color.LightGray
                    )
                )
                TextCompose(
                    text = interest.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                    textAlign = TextAlign.Start,
                    fontSize = 16,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
