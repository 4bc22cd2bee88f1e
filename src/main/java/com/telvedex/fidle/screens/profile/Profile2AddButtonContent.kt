/*
 * Draws a rounded blue "Add" button pinned to the right edge of a full-width row. Clicking it runs
 * an AddCustomInterestAction built from the selected-interest list and search-field states that the
 * caller shares with this class. Those two states are its only data, and the composable invoke
 * renders the button.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.white

/**
 * Both states belong to the caller; this class only passes them on to the click action.
 */
internal class Profile2AddButtonContent(
    private val selectedList: MutableState<List<Interest>>,
    private val search: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Arrangement.End with a full-width row pushes the 70 by 30 dp box to the right, 20 dp in
        // from the edge.
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 0.dp), Arrangement.End, Alignment.Top) {
            // clickable comes before clip and background, so the touch area is the whole rectangle
            // while only the fill is rounded. The click action is remembered with the two state
            // holders as keys, so it is rebuilt only when different holders are passed in, not
            // when their values change.
            Box(
                modifier = Modifier
                    .height(30.dp)
                    .width(70.dp)
                    .clickable(onClick = remember(selectedList, search) { AddCustomInterestAction(selectedList, search) })
                    .clip(RoundedCornerShape(10.dp))
                    .background(blue2),
                contentAlignment = Alignment.TopStart,
            ) {
                // The text fills the box width and is centred, and align(Center) overrides the
                // box's TopStart alignment.
                Text(
                    "Add",
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    white,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
