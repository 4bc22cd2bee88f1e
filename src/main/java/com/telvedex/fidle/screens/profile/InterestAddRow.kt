/*
 * Draws a right-aligned "Add" button for the interest picker. Tapping it runs AddSearchedInterest,
 * which appends the current search text as a new Interest and clears the search. Its invoke takes
 * an AnimatedVisibilityScope so it can be called from animated visibility content, though it
 * uses none of that scope's members.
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
 * Both states are only passed through to the click action; the row itself reads neither value.
 */
class InterestAddRow(
    private val selectedList: MutableState<MutableList<Interest>>,
    private val search: MutableState<TextFieldValue>
){
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {

            // Modifier order matters here. clickable comes before clip, so the tap area is the
            // full 70 by 30 dp rectangle including its corners. clip comes before background, so
            // only the rounded shape is painted.
            Box(
                modifier = Modifier.height(30.dp).width(70.dp)
                    .clickable(onClick = AddSearchedInterest(selectedList, search))
                    .clip(RoundedCornerShape(10.dp))
                    .background(blue2),
                contentAlignment = Alignment.TopStart
            ) {
                // fillMaxWidth with TextAlign.Center centers the label horizontally.
                // Alignment.Center overrides the box's TopStart for this child, centering it
                // vertically too.
                Text(
                    "Add",
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    color = white,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

}
