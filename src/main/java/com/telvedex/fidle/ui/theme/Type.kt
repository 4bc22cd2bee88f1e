/*
 * Declares the app's Material typography: every style defaults to the nunito_regular font, and
 * body1 is set explicitly to normal weight at 16sp.
 */
package com.telvedex.fidle.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R

/**
 * A one-weight family from the nunito resource, registered only for FontWeight.Normal.
 */
val MyCustomFont = FontFamily(
    Font(R.font.nunito, FontWeight.Normal),
)
// Set of Material typography styles to start with

val Typography = Typography(
    defaultFontFamily = FontFamily(Font(R.font.nunito_regular)),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.nunito_regular))
    )
)
