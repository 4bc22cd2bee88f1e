package com.telvedex.fidle.screens.go_live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

/**
 * The opt-in covers the experimental software-keyboard controller used below to hide the keyboard
 * when the Done action fires.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Description() {
    // Keeps the typed description across recompositions; only its text is ever read, so any cursor
    // or selection data stored here is not used.
    val state = remember { mutableStateOf(TextFieldValue("")) }
    val focusManager = LocalFocusManager.current
    // This controller can be null, which is why the Done handler calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The box has a single child, so its top-start alignment just pins the column to the
    // upper-left corner.
    Box(contentAlignment = Alignment.TopStart) {
        // Padding is applied before the size and background, so the white background fills the
        // area inside the 10dp margin rather than including it.
        Column(
            Modifier
                .padding(10.dp)
                .fillMaxSize()
                .background(Color.White),
            Arrangement.Top,
            Alignment.Start
        )
        {
            // A fixed 15dp gap above the header row.
            Spacer(Modifier.height(15.dp))
            // Places the title and the Done button side by side with their tops aligned.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The arguments are passed by position, so their order must match TextCompose's
                // parameter list.
                TextCompose(
                    "Add description",
                    Modifier.wrapContentSize(),
                    Color.Black,
                    FontWeight.SemiBold,
                    20,
                    TextAlign.Start
                )
                // The button is fixed at 150 by 45dp, and its content is clipped to 9dp rounded
                // corners.
                OutlineButton(
                    text = "Done",
                    modifier = Modifier
                        .width(150.dp)
                        .height(45.dp)
                        .clip(RoundedCornerShape(9.dp)),
                    textColor = Color.Gray,
                    backColor = Color.White
                )
            }
            Spacer(Modifier.height(10.dp))
            // Explanatory text set in smaller normal-weight type, centred under the header.
            TextCompose(
                "Add description to your Live video let people know what you’re doing. For more visibility and engagement.",
                Modifier,
                Color.Black,
                FontWeight.Normal,
                17,
                TextAlign.Center
            )
            // Leaves a 30dp gap before the input field.
            Spacer(Modifier.height(30.dp))

            // Description is limited to 200 characters
            val textValue = state.value.text.take(200)
            // The field shows the trimmed text. onValueChange trims again before storing, so the
            // state never holds more than 200 characters. For example, pasting 250 characters
            // keeps only the first 200. The ImeAction.Done option is what lets the onDone handler
            // run, and that handler hides the keyboard and clears focus. The field grows to at
            // most five lines, with a minimum height taken from SizeUtil. Its 5dp padding is
            // applied before the clip, so the rounded corners are cut inside that padding.
            OutlinedTextField(
                value = textValue,
                onValueChange = {
                    state.value = TextFieldValue(it.take(200))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = SizeUtil().getHeight(50.dp))
                    .padding(5.dp)
                    .clip(RoundedCornerShape(10.dp)),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = Color.Gray,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = textColor
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }),
                placeholder = {
                },
                maxLines = 5

            )
        }

    }
}
