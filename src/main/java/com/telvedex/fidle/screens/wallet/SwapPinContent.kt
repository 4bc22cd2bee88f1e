/*
 * Draws a PIN confirmation panel: a centred heading and prompt, a row of four masked one-digit
 * boxes, and a button. The caller owns all state. Four MutableState<String> values hold the
 * digits, and a MutableState<Boolean> picks the button label. This code only writes to the digit
 * states, each from its own box. One FocusManager passed in by the caller links the boxes. Each
 * non-empty edit moves focus to the next focusable element, so digits are typed left to right
 * without tapping each box.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

/**
 * The operator invoke lets an instance be called like a function, for example
 * SwapPinContent()(one, focusManager, two, three, four, success), and the class holds no fields of
 * its own.
 */
internal class SwapPinContent {
    /**
     * The parameter order is unusual: focusManager sits between one and two, so positional callers
     * must follow it exactly. Reading .value on every state means that a change to any digit or to
     * success recomposes this whole panel.
     */
    @Composable
    operator fun invoke(
        one: MutableState<String>,
        focusManager: FocusManager,
        two: MutableState<String>,
        three: MutableState<String>,
        four: MutableState<String>,
        success: MutableState<Boolean>

    ) {
        // The outer column has 30dp padding and stacks, top to bottom, the text block, the digit
        // row and the button, all centred horizontally.
        Column(
            modifier = Modifier.padding(30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The centred row holds a Start-aligned column, but both texts fill the width and use
            // TextAlign.Center, so the heading and prompt still read as centred.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // TextCompose takes positional arguments here, so their order (text, modifier,
                    // colour, weight, number, alignment) must match its signature if that
                    // signature changes.
                    TextCompose(
                        "Enter Your Pin",
                        Modifier.fillMaxWidth(),
                        textColor,
                        FontWeight.Bold,
                        20,
                        TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(10.dp))



                    // The prompt uses the same argument layout as the heading, with
                    // FontWeight.Normal and 16 in place of Bold and 20.
                    TextCompose("please enter your pin to confirm transaction",
                        Modifier.fillMaxWidth(),
                        textColor,
                        FontWeight.Normal,
                        16,
                        TextAlign.Center
                    )
                }
            }

            // This 10dp gap separates the prompt from the digit boxes.
            Spacer(modifier = Modifier.height(10.dp))

            // Each box shows only the first character of its PIN digit state.
            Row(
                modifier = Modifier.width(SizeUtil().getWidth(240.dp)),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top){



                // The first box is an OutlinedTextField, while the other three are filled
                // TextFields, and it has the same size, border and colours. Its callback writes the
                // last character of the field's new text into one and then moves focus if that text
                // is not empty. For example, typing 7 into an empty box stores "7" and sends focus
                // to the second box. Clearing the box stores an empty string and leaves focus where
                // it is. The transparent indicator colours hide the Material underline, so the 1dp
                // blue2 border drawn by the modifier is the only outline.
                OutlinedTextField(
                    value = one.value.take(1),
                    onValueChange = {
                        one.value = it.takeLast(1)
                        if (it.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
                    },
                    placeholder = { Text("-") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    modifier = Modifier
                        .size(50.dp)
                        .border(1.dp, blue2, RoundedCornerShape(20)),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    textStyle = TextStyle(color = textColor, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.Gray,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray,
                    ),
                )
                // The second box follows the same rule as the first, but writes to two. With
                // isError fixed at false, it never shows the error colours. A non-empty edit
                // passes focus to the third box.
                TextField(
                    value = two.value.take(1),
                    onValueChange = {
                        two.value = it.takeLast(1)
                        if (it.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
                    },
                    placeholder = { Text("-") },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    modifier = Modifier
                        .size(50.dp)
                        .border(1.dp, blue2, RoundedCornerShape(20)),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    textStyle = TextStyle(color = textColor, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.Gray,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray,
                    ),
                )

                // The third box writes to three and advances focus to the fourth box on any
                // non-empty edit. Because of PasswordVisualTransformation, the digit shows as a
                // mask character, never as its value.
                TextField(
                    value = three.value.take(1),
                    onValueChange = {
                        three.value = it.takeLast(1)
                        if (it.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
                    },
                    placeholder = { Text("-") },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    modifier = Modifier
                        .size(50.dp)
                        .border(1.dp, blue2, RoundedCornerShape(20)),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    textStyle = TextStyle(color = textColor, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.Gray,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray,
                    ),
                )
                // The fourth box writes to four. Its Next move leaves the row for whatever element
                // the FocusManager finds next in the layout. The numeric keyboard type and the
                // Next action apply to all four boxes alike.
                TextField(
                    value = four.value.take(1),
                    onValueChange = {
                        four.value = it.takeLast(1)
                        if (it.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
                    },
                    placeholder = { Text("-") },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    modifier = Modifier
                        .size(50.dp)
                        .border(1.dp, blue2, RoundedCornerShape(20)),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    textStyle = TextStyle(color = textColor, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.Gray,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray,
                    ),
                )
            }

            // The 20dp gap before the button is twice the gap used above the digit row.
            Spacer(modifier = Modifier.height(20.dp))

            // The label comes only from success, which this code reads but never sets. While
            // success.value is false the button reads Continue, and once the caller sets it true
            // it reads OK. The button is 204dp by 45dp, with its corners clipped to a 15dp radius.
            OutlineButton(
                text = if (!success.value) {
                    "Continue"
                } else "OK",
                modifier = Modifier
                    .width(204.dp)
                    .height(45.dp)
                    .clip(RoundedCornerShape(15.dp)),
                color = deepBlue,
                textColor = Color.White,
                onClick = {}
            )
        }
    }

}
