/*
 * Builds the rows of a lazy list of interests: one selectable row per interest, with a radio
 * button and a title. An instance is passed as list content and invoked with the list scope.
 * Selection lives in the shared selectedList state, and each row's toggles are given that state to
 * change.
 */
package com.telvedex.fidle.screens.profile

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

/**
 * Because the class implements the function type, an instance can be handed over wherever a
 * LazyListScope content lambda is expected.
 */
class InterestListContent(interests: List<Interest>, selectedList: MutableState<List<Interest>>) :
    (LazyListScope) -> Unit {

    private val interests = interests
    private val selectedList = selectedList

    /**
     * Example: interests A, B and selected B, C give rows A, B, C. B appears once because selected
     * items that are still offered are filtered out.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        // all interests, followed by selected ones that are no longer offered
        LazyColumn.items(
            interests + selectedList.value.filter { !interests.contains(it) }
        ) { interest ->

            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = selectedList.value.contains(interest),
                        onClick = InterestToggle(interest, selectedList)
                    ),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                var rbcolor = RadioButtonDefaults.colors(
                    selectedColor = Color.Blue,
                    unselectedColor = Color.LightGray
                )

                // The radio and the whole row use the same membership test, so both show one
                // selection state and both recompose when selectedList.value is replaced.
                RadioButton(
                    selected = selectedList.value.contains(interest),
                    onClick = InterestRadioToggle(interest, selectedList),
                    modifier = Modifier.padding(top = 0.dp, bottom = 0.dp),
                    colors = rbcolor

                )

                // Only the title text is shown, and its style does not change with selection.
                TextCompose(
                    text = interest.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                    fontWeight = FontWeight.Medium,
                    fontSize = 16,
                    textAlign = TextAlign.Start
                )
            }
        }
    }

}
