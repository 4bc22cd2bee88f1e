/*
 * Wraps app content in MaterialTheme with the palette, typography and shapes defined here, and
 * also colors the system bars.
 */
package com.telvedex.fidle.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Only primary and secondary colors are set, so the other dark colors keep darkColors defaults.
 */
private val DarkColorPalette = darkColors(
    primary = DeepBlue,
    primaryVariant = DeepBlue,
    secondary = LightBlue
)

private val LightColorPalette = lightColors(
    primary = DeepBlue,
    primaryVariant = DeepBlue,
    secondary = LightBlue,

    background = Color.White,
    surface = Color.White,
    onPrimary = Color.White,
    onSecondary = Color.Black,
    onBackground = Color.Black,
    onSurface = Color.Black,
)


@Composable
fun FidleTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The controller is remembered across recompositions so the bar color call acts on the same
    // window.
    val systemUiController = rememberSystemUiController()

    // Both branches give the system bars TextColor, so darkTheme changes only the palette, not the
    // bar color.
    val colors = if (darkTheme) {
        systemUiController.setSystemBarsColor(
            color = TextColor,
        )
        DarkColorPalette

    } else {
        systemUiController.setSystemBarsColor(
            color = TextColor
        )
        LightColorPalette
    }

    // Typography is not defined in this file, so it must be found elsewhere in this package.
    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
