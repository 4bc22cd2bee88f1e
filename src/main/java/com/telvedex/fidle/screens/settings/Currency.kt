/*
 * Draws the currency settings screen as a Compose layout: a top bar with a back button and a
 * centred title, a search field, then a list of radio rows for choosing a currency. Two pieces of
 * local state drive it: the search text, which survives saved-state restoration, and the selected
 * option, which is only remembered while the composable stays in composition. Everything is a
 * column inside a full-screen box, so the rows stack below the search field in declaration order.
 */
package com.telvedex.fidle.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.Fields
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.iconBlue
import com.telvedex.fidle.utils.SizeUtil

/**
 * onBack defaults to an empty lambda, so the back button does nothing unless the caller passes a
 * handler.
 */
@Composable
fun CurrencySetting(
    onBack: () -> Unit = {}
) {

    // Each keystroke in Fields writes here, which recomposes the field with the new text.
    var searchText by rememberSaveable { mutableStateOf("") }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier =
        Modifier
            .fillMaxSize()
            .padding(10.dp)
        ) {
            //top bar layout
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                // The button's click delegates straight to the caller's onBack callback.
                IconButton(onClick = { onBack() }, modifier = Modifier.align(Alignment.CenterStart)) {
                    Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = "back")
                }
                // Aligning to Center within the same Box keeps the title centred across the full
                // width, independent of the button's width on the left.
                TextCompose(
                    text = "Currency",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    size = 20,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
            //search box
            Fields(
                value = searchText,
                onValueChange = { searchText = it },
                placeholders = "Search for currency",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(15.dp))
                    .background(iconBlue)
            ) {}

            // The spacer's height comes from SizeUtil's getHeight, applied to 30.dp.
            Spacer(modifier = Modifier.height(SizeUtil().getHeight(30.dp)))

            val radioOptions = listOf("USD")
            // Destructuring the MutableState yields the current value and its setter. Because this
            // uses remember rather than rememberSaveable, the choice returns to radioOptions[0]
            // after recreation. That index also requires the list to be non-empty.
            val (selectedOption, onOptionSelected) = remember { mutableStateOf(radioOptions[0]) }
            //radio elements
            radioOptions.forEachIndexed { _, text ->
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .selectable(selected = (text == selectedOption),
                        onClick = { onOptionSelected(text) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both this button and the Row's selectable modifier call onOptionSelected, so
                    // tapping anywhere in the row selects it. The positional colors are
                    // selectedColor Blue and unselectedColor LightGray.
                    RadioButton(selected = (text == selectedOption), onClick = {onOptionSelected(text)}, modifier = Modifier.padding(top = 0.dp, bottom = 0.dp), colors = RadioButtonDefaults.colors(Color.Blue, Color.LightGray))
                    Column {
                        // The option code is shown in semibold, with the fixed name text beneath
                        // it.
                        Text(text = text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                        Text(text = "US Dollar", fontSize = 15.sp, textAlign = TextAlign.Start, fontWeight = FontWeight.Medium, modifier = Modifier.padding(vertical = 2.dp))
                    }
                }
            }

        }
    }
}
