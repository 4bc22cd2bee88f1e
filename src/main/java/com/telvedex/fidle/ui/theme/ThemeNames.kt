/*
 * The lower-camel spellings of the theme's colour and shape names, which many screens import
 * (deepBlue, textColor, white...). Each is the same value as its capitalised twin in Color.kt or
 * Shape.kt. They sit in a file of their own because on the JVM a name and its twin get the same
 * getter (getDeepBlue()), which may not appear twice in one file's class.
 */
package com.telvedex.fidle.ui.theme

val deepBlue = DeepBlue
val lightBlue = LightBlue
val textColor = TextColor
val white = White
val red = Red
val gray_al = Gray_al
val switch_color = Switch_color
val blue8 = Blue8
val stroke = Stroke
val textStroke = TextStroke
val buttonDisabled = ButtonDisabled
val green = Green
val green2 = Green2
val seaGreen = SeaGreen
val seaGreen2 = SeaGreen2
val orange = Orange
val orange2 = Orange2
val pink = Pink
val pink2 = Pink2
val porple = Porple
val porple2 = Porple2
val searchColor = SearchColor
val lightGray = LightGray
val iconBlue = IconBlue
val blue2 = Blue2
val blue4 = Blue4
val blue3 = Blue3
val blueGradient = BlueGradient
val blueGradient2 = BlueGradient2
val greenGradient = GreenGradient
val blackBg = BlackBg
val blue6 = Blue6
val seaBlue2 = SeaBlue2
val shapes = Shapes
