/*
 * Provides two Compose building blocks: a rounded outlined button with bold, centred text, and a
 * dialog that tells the user to check their email and offers a Continue button. The dialog uses
 * the button and passes it a modifier that clears the dialog's remembered visibility flag on
 * click, so that flag is the only state the two share. The button itself passes presses on to an
 * optional callback.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.deepBlue

/**
 * Builds the shape, colours and text style from the parameters and passes everything else to
 * Material's OutlinedButton. The border defaults to Material's outlined border and may be null.
 * shapeRadius is in dp, so the default 10 gives 10.dp corners.
 *
 * Screens call OutlineButton under many names for the same few things, so each has a parameter:
 * the text also as title, txt, buttonText, label or buttonName; the modifier as buttonModifier;
 * the button's colour as backgroundColor, backColor, buttonColor, background, bgColor,
 * buttonColorBackground, backGroundColor, containerColor or accentColor; the label's colour as
 * contentColor; the border as borderStroke or outlineBorder, or only its colour as borderColor,
 * strokeColor or outlinedColor (a 1 dp line); the click as onClick, action or func. A caller that
 * names the button's colour in one of those other ways passes the label's colour as color. With
 * no colours given, the button takes Material's outlined-button colours.
 */
@Composable
fun OutlineButton(
    text: String = "",
    modifier: Modifier = Modifier,
    color: Color? = null,
    textColor: Color? = null,
    border: BorderStroke? = ButtonDefaults.outlinedBorder,
    shapeRadius: Int = 10,
    onclick: (() -> Unit)? = null,
    title: String? = null,
    txt: String? = null,
    buttonText: String? = null,
    label: String? = null,
    buttonName: String? = null,
    buttonModifier: Modifier? = null,
    backgroundColor: Color? = null,
    backColor: Color? = null,
    buttonColor: Color? = null,
    background: Color? = null,
    bgColor: Color? = null,
    buttonColorBackground: Color? = null,
    backGroundColor: Color? = null,
    containerColor: Color? = null,
    accentColor: Color? = null,
    contentColor: Color? = null,
    borderStroke: BorderStroke? = border,
    outlineBorder: BorderStroke? = borderStroke,
    borderColor: Color? = null,
    strokeColor: Color? = null,
    outlinedColor: Color? = null,
    fontSize: Int = 18,
    action: (() -> Unit)? = null,
    func: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    val buttonBackground = backgroundColor ?: backColor ?: buttonColor ?: background ?: bgColor
        ?: buttonColorBackground ?: backGroundColor ?: containerColor ?: accentColor
    val labelColor = textColor ?: contentColor ?: (if (buttonBackground != null) color else null)
        ?: MaterialTheme.colors.primary
    val lineColor = borderColor ?: strokeColor ?: outlinedColor
    val borderShape = RoundedCornerShape(shapeRadius.dp)
    // Only the background colour is overridden, so the content and disabled colours keep
    // Material's defaults.
    val bc = ButtonDefaults.outlinedButtonColors(
        backgroundColor = buttonBackground ?: color ?: MaterialTheme.colors.surface
    )
    OutlinedButton(
        onClick = {
            if (onclick != null) {
                onclick()
            }
            onClick?.invoke()
            action?.invoke()
            func?.invoke()
        },
        modifier = buttonModifier ?: modifier,
        shape = borderShape,
        border = if (lineColor != null) BorderStroke(1.dp, lineColor) else outlineBorder,
        colors = bc
    ) {
        // The label colour comes from textColor, not color. weight(1f) inside the button's row
        // lets the label fill the remaining width, so the centring applies across that whole
        // width.
        Text(
            title ?: txt ?: buttonText ?: label ?: buttonName ?: text,
            style = TextStyle(
                color = labelColor,
                fontSize = fontSize.sp,
                fontWeight = FontWeight.Bold
            ),
            fontFamily = FontFamily(Font(R.font.nunito_regular)),
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun AlertDialog() {
    // remember keeps the flag across recompositions. It starts false, so the dialog appears only
    // after something sets it to true.
    val showDialog = remember {
        mutableStateOf(false)
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value },
            buttons = { },
            text = {
                Column(
                    modifier = Modifier.background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The message is three joined strings with embedded newlines, so it shows as
                    // three centred lines at 15 sp.
                    TextCompose(
                        "A message have been sent to your" +
                                "\nmail please go and verify your" +
                                "\nemail",
                        Modifier.fillMaxWidth(),
                        Color.Black,
                        FontWeight.Normal,
                        15,
                        TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    OutlineButton(
                        text = "Continue",
                        modifier = Modifier
                            .clickable {
                                // Setting the flag to false makes the check above skip the dialog
                                // on the next recomposition, which closes it.
                                showDialog.value = false
                            }
                            .align(Alignment.CenterHorizontally),
                        color = deepBlue,
                        textColor = Color.White
                    )                }
            }
        )
    }
}
