/*
 * Composable that draws a drawable resource as an icon, tinted with the theme's deepBlue colour.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.ui.theme.deepBlue

class FieldsWithIcon2Icon2(private val icon2: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // icon2 must be a drawable resource id, because painterResource resolves it during
        // composition.
        Icon(
            painter = painterResource(id = icon2),
            contentDescription = "",
            tint = deepBlue
        )
    }
}
