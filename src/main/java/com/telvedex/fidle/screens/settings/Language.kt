/*
 * Renders a language-selection screen: a header row with a back button and a centered title, a
 * search field, and a radio-button list built from the fixed language list. The typed search text
 * is kept with rememberSaveable, so it survives configuration changes. The chosen language is kept
 * with plain remember, so it returns to the first entry whenever the screen is recreated. The only
 * way out is the onBack callback.
 */
package com.telvedex.fidle.screens.settings

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.Fields
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.IconBlue
import com.telvedex.fidle.utils.SizeUtil

/**
 * Drives both the rows and the initial selection. It must stay non-empty, because languages[0] is
 * read as the default choice and an empty list would throw on first composition.
 */
private val languages = listOf("English")

@Composable
fun Language(onBack: () -> Unit = {}) {

    // Holds the text typed into the search field. It is saved across activity recreation, unlike
    // the selection below.
    var searchText by rememberSaveable { mutableStateOf("") }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Back button and title share one full-width Box, so the title is centered on the
            // screen width rather than on the space left after the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                IconButton(onClick = { onBack() }, modifier = Modifier.align(Alignment.CenterStart)) {
                    Image(painterResource(id = R.drawable.ic_arrow_left), contentDescription = "Back")
                }

                TextCompose(text = "Language", modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(), fontWeight = FontWeight.SemiBold, fontSize = 20, textAlign = TextAlign.Center)
            }

            Fields(value = searchText, onValueChange = { searchText = it }, placeholders = "Search for Language",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(15.dp))
                    .background(IconBlue),
                leadingIcon = {
                    Image(painterResource(id = R.drawable.ic_search), contentDescription = "Search Image", modifier = Modifier.padding(end = 5.dp))
                })

            Spacer(modifier = Modifier.height(SizeUtil().getHeight(30.dp)))

            // Selection is compared by string value, so if the list ever held two equal names,
            // both rows would show as selected. Nothing shown here stores the choice beyond this
            // composition.
            var selected by remember { mutableStateOf(languages[0]) }

            languages.forEach { text ->
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = text == selected, onClick = { selected = text }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {

                    RadioButton(selected = text == selected, onClick = { selected = text }, modifier = Modifier.padding(top = 0.dp, bottom = 0.dp),
                        colors = RadioButtonDefaults.colors(selectedColor = Color.Blue, unselectedColor = Color.LightGray),)

                    // weight(1f) lets the label take all remaining row width after the radio
                    // button.
                    Text(text = text, fontSize = 15.sp, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                }
            }
        }
    }
}
