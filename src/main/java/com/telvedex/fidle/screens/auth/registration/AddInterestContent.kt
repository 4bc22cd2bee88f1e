/*
 * Returns the content lambda for an AnimatedVisibility block in the interest search. The lambda
 * draws a right-aligned Add button that turns the current search text into an Interest. Clicking
 * the button assigns a new list to selectedList, so composables reading it recompose. It then
 * empties the search, ready for the next entry. The text is taken as typed, with no trimming or
 * duplicate check. The list later reaches ProfileViewModel.setInterest through the selection
 * action.
 */
package com.telvedex.fidle.screens.auth.registration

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
 * "Add" button that appends the typed search text as a new interest
 */
fun AddInterestContent(
    selectedList: MutableState<List<Interest>>,
    search: MutableState<TextFieldValue>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {

        // clickable comes before clip here, so the touch area and ripple cover the full 70 by 30
        // dp rectangle. Only the blue background gets the 10 dp rounded corners.
        Box(
            modifier = Modifier
                .height(30.dp)
                .width(70.dp)
                .clickable(
                    onClick = {
                        selectedList.value = (selectedList.value + Interest(
                            title = search.value.text
                        )).toMutableList()
                        search.value = TextFieldValue("")
                    }
                )
                .clip(RoundedCornerShape(10.dp))
                .background(blue2),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Center) overrides the box's TopStart alignment for this child, and together
            // with fillMaxWidth and centred text it keeps the label in the middle of the 30 dp
            // button.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                text = "Add",
                color = white,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
