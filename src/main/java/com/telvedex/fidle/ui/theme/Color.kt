/*
 * Defines the app's named color constants, which the theme and screens import. Each value is a
 * 32-bit ARGB literal passed to Compose's Color.
 */
package com.telvedex.fidle.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val DeepBlue = Color(0XFF1443C3)
val LightBlue = Color(0XFFE3E9FF)
/**
 * The first byte of each literal is alpha. When it is below FF, as in DC here, the color is partly
 * see-through.
 */
val TransparentBlue = Color(0XDC7392FF)
val Purple  = Color(0XFF445EA9)
val TextColor  = Color(0XFF081742)
val White  = Color(0XFFF2F2F2)
val Red  = Color(0XFFFF3131)
val Gray_al = Color(0XA6D8DFE0)
val Switch_color = Color(0XFFE6E6E6)
val Switch_bng = Color(0XFFE6E6E6)
/**
 * Blue8 holds the same value as LightBlue and Blue3, so changing one of them leaves the others
 * unchanged.
 */
val Blue8 = Color(0XFFE3E9FF)
val Stroke = Color(0XFFDDDDDD)
val TextStroke = Color(0XFF6D6D6D)
val ButtonDisabled =    Color(0xFFB8B8B8)

val Green =    Color(0xFF41A844)
val Green2 =    Color(0xFF76E54B)
val SeaGreen =    Color(0xFF3C9077)
val SeaGreen2 =    Color(0xE628E7AE)
val Orange =    Color(0xFF984E36)
val Orange2 =    Color(0xFFDA6640)
val Pink =    Color(0xFFB03E58)
val Pink2 =    Color(0xE6E95375)
val Porple =    Color(0xFF6E39A0)
val Porple2 =    Color(0xEBAE5CFD)
val SearchColor = Color(0xFFC7C4C4)
val LightGray = Color(0xFFE7EBFA)
val IconBlue = Color(0xFF8FA8FF)
val Blue2 = Color(0xFF577DFF)
val Blue4 = Color(0xFF1F51FF)
val Blue3 = Color(0XFFE3E9FF)
val BlueGradient = Color(0xFFDBE4FF)
val BlueGradient2 = Color(0xF01A74E1)
val GreenGradient = Color(0xFFD6E7DD)
val BlackBg = Color(0xB4666666)
/**
 * The alpha byte is 70 and the color bytes are zero, so this is a translucent black overlay.
 */
val BlackBg2: Color = Color(0x70000000)
val SeaBlue: Color = Color(0x731F51D8)
val Lightred: Color = Color(0xFFFF9B73)
val Blue6 = Color(0XFFABBEFF)
val SeaBlue2: Color = Color(0xFF7392FF)

/**
 * Colours some screens import that have no twin above: Holo tints a liked heart, LightGrey backs
 * a name chip, CreamGreen and SuccessGreen are a success panel and its text, and backgroundColor
 * is the PIN screen's background.
 */
val Holo = Color(0xFFFF4444)
val LightGrey = Color(0xFFEEEEEE)
val CreamGreen = Color(0xFFE8F5E9)
val SuccessGreen = Color(0xFF2E7D32)
val backgroundColor = Color.White

/**
 * The primary tint for icons: DeepBlue on a light theme, White on a dark one.
 */
@Composable
fun getPrimary(): Color = if (MaterialTheme.colors.isLight) DeepBlue else White

/**
 * The colour of secondary text such as counts: TextStroke on a light theme, Stroke on a dark one.
 */
@Composable
fun getTextStroke(): Color = if (MaterialTheme.colors.isLight) TextStroke else Stroke
